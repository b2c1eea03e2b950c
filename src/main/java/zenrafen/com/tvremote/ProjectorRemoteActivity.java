package zenrafen.com.tvremote;

import android.os.Bundle;

/**
 * Projector remote: the buttons of the brand in the "name" extra, read from projector_remote.json.
 */
public class ProjectorRemoteActivity extends BaseRemoteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRemote("projector_remote.json");
    }
}
