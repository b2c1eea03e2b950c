/*
 * Common AppCompatActivity superclass for several screens; its onCreate only hands off to the
 * framework and adds nothing.
 */
package zenrafen.com.tvremote.view.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAppCompactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
