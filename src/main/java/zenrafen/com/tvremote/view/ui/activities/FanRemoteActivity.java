/*
 * Shows a fan remote screen with a toolbar and a clickable GIF. onCreate sets the layout and then
 * calls bindView, which needs the views to exist. The toolbar's back arrow calls onBackPressed.
 * Tapping the GIF opens a custom tab through CommonFunction.openCustomTab.
 */
package zenrafen.com.tvremote.view.ui.activities;

import zenrafen.com.tvremote.R;
import zenrafen.com.tvremote.utils.CommonFunction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pl.droidsonroids.gif.GifImageView;

public class FanRemoteActivity extends BaseAppCompactActivity {

    GifImageView qurekagif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_remote);
        bindView();
    }

    private void bindView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.titleToolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
        // Sends the toolbar arrow through onBackPressed, so it behaves like the system back
        // button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        qurekagif = findViewById(R.id.qurekagif);

        qurekagif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as the context the custom tab is opened from.
                CommonFunction.openCustomTab(FanRemoteActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
