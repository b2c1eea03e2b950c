package zenrafen.com.tvremote;

import android.app.Activity;
import android.os.Bundle;

/**
 * Common parent of the remote screens. It adds nothing yet and only delegates to Activity.
 */
public class BaseRemoteActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
