/*
 * Launch screen. It initializes the Audience Network SDK, plays entry animations on the logo and
 * the app name, and after SPLASH_TIME_OUT opens HomeActivity with a slide transition. It then
 * finishes itself so back does not return to it. During the wait, tapping the banner image opens a
 * custom tab through CommonFunction.openCustomTab.
 */
package zenrafen.com.tvremote.view.ui.activities;

import zenrafen.com.tvremote.HomeActivity;
import zenrafen.com.tvremote.R;
import zenrafen.com.tvremote.utils.CommonFunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;

public class SplashActivity extends Activity {
    ImageView imageView, qurekaBanner;
    TextView tvAppName;
    /**
     * Delay in milliseconds before moving on to HomeActivity.
     */
    private static int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slash);
        AudienceNetworkAds.initialize(this);
        imageView = findViewById(R.id.imageView1);
        qurekaBanner = findViewById(R.id.qurekaBanner);
        tvAppName = findViewById(R.id.tvAppName);

        Animation topAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_anim);
        Animation bottomAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_anim);
        imageView.startAnimation(topAnim);
        tvAppName.startAnimation(bottomAnim);
        // A Handler created without a Looper here uses the main thread's looper, so the Runnable
        // runs on the UI thread. It is never cancelled, so it still fires after the delay even if
        // the banner was tapped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this,
                        HomeActivity.class);
                startActivity(intent);
                // The transition override has to follow startActivity to apply to this switch.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                // Removes the splash from the back stack, so back from HomeActivity does not show
                // it again.
                finish();
            }
        }, SPLASH_TIME_OUT);

        qurekaBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.openCustomTab(SplashActivity.this);
            }
        });
    }


}
