package zenrafen.com.tvremote;

import android.os.Bundle;

/**
 * DVD player remote: the buttons of the brand in the "name" extra, read from dvd_remote.json.
 */
public class DVDRemoteActivity extends BaseRemoteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRemote("dvd_remote.json");
    }
}
