package zenrafen.com.tvremote;

import android.os.Bundle;

/**
 * TV remote: the buttons of the brand in the "name" extra, read from tv_remote.json.
 */
public class RemoteActivity extends BaseRemoteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRemote("tv_remote.json");
    }
}
