/*
 * Shows the activity_remote_viewpager layout and keeps its ViewPager in a field; no adapter or
 * page listener is attached here.
 */
package zenrafen.com.tvremote;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class RemoteViewpagerActivity extends AppCompatActivity {

    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_viewpager);
        viewPager=findViewById(R.id.viewpager);
    }
}
