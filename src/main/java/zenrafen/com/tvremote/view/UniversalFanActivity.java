/*
 * Sends fixed infrared patterns for fan speed and light buttons. onCreate gets the vibrator and
 * ConsumerIrManager services, warns with a toast when there is no IR emitter, shows a banner
 * through Constant and sets up the toolbar. btn_remote gives haptic and visual feedback, then on a
 * new thread picks a pattern from the clicked view's id and hands it to fanTransmit, which sends
 * it three times.
 */
package zenrafen.com.tvremote.view;

import zenrafen.com.tvremote.Constant;
import zenrafen.com.tvremote.R;

import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class UniversalFanActivity extends AppCompatActivity {

    /**
     * Each array is passed unchanged to ConsumerIrManager.transmit, which reads the entries as
     * alternating on and off durations in microseconds.
     */
    private final int[] SIG_FANHIGH = {1250, 450, 1250, 400, 450, 1250, 1250, 400, 1300, 400, 400, 1250, 400,
            1300, 400, 1250, 450, 1250, 400, 1250, 1250, 450, 400};
    private final int[] SIG_FANLOW = {1250, 450, 1250, 400, 450, 1250, 1250, 400, 1250, 450, 400, 1250, 450,
            1250, 400, 1250, 1250, 450, 400, 1250, 450, 1250, 400};
    private final int[] SIG_FANMED = {1250, 450, 1300, 350, 450, 1250, 1250, 400, 1250, 450, 400, 1250, 450,
            1250, 400, 1250, 450, 1250, 1250, 400, 450, 1250, 400};
    private final int[] SIG_FANOFF = {1250, 450, 1250, 400, 450, 1250, 1250, 400, 1250, 450, 400, 1250, 450,
            1250, 400, 1250, 450, 1250, 400, 1250, 450, 1250, 1250};

    private final int[] SIG_LIGHTOFF = {1300, 400, 1250, 400, 450, 1250, 1250, 400, 1300, 400, 400, 1250,
            450, 1250, 1250, 400, 450, 1250, 400, 1250, 450, 1250, 400};
    private final int[] SIG_LIGHTON = {1200, 450, 1250, 400, 450, 1250, 1250, 400, 1300, 400, 400, 1250,
            1300, 400, 400, 1250, 450, 1250, 400, 1250, 450, 1250, 400};
    private Vibrator vibrator;
    private AlphaAnimation buttonClick;
    private ConsumerIrManager irman;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_universal_fan);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Click feedback fades the button from full to 80 percent opacity.
        buttonClick = new AlphaAnimation(1F, 0.8F);
        // This can be null where the service is missing; every later use checks for null first.
        irman = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // This only warns; the screen still opens, and its buttons still reach fanTransmit, which
        // then just logs.
        checkDeviceIRBlasterValid();

        // Banner Ad Show
        Toolbar toolbar = findViewById(R.id.toolbar);
        FrameLayout frameLayout = findViewById(R.id.adView);
        // The banner goes into the adView frame layout.
        Constant.showAMBanner(this, frameLayout);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_left));
        // The toolbar's back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void checkDeviceIRBlasterValid() {

        if (irman == null || !irman.hasIrEmitter()) {
            // If the device doesn't have an IR emitter, show a message
            Log.d("IR Check", "Device does not have an IR emitter.");

            Toast.makeText(this, "IR Emitter is not available on your device.", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Sends the pattern up to three times in a row; the first exception is logged and returns, so
     * any remaining repeats are skipped.
     */
    private void fanTransmit(int[] signal) {


        if (irman != null && irman.hasIrEmitter()) {
            // Simply transmit the signal
            for (int i = 0; i < 3; i++) {  // Send signal 3 times

                try {
                    // The first argument is the carrier frequency in hertz.
                    irman.transmit(38000, signal); // Transmit the signal
                } catch (Exception e) {
                    Log.e("IR Transmit Error", "Error transmitting IR signal: " + e.getMessage());
                    return;
                }
            }
        } else {
            Log.d("IR Error", "Device does not support IR transmission.");
        }


    }


    public void btn_remote(View v) {
        // The 80 ms vibration and the fade happen before any transmit, so feedback appears even on
        // devices without an emitter.
        vibrator.vibrate(80);
        v.startAnimation(buttonClick);

        // Run the transmit in a separate thread to avoid blocking the UI thread
        new Thread(() -> {
            switch (v.getId()) {
                case R.id.btn_fan_high:
                    fanTransmit(SIG_FANHIGH);
                    break;
                case R.id.btn_fan_low:
                    fanTransmit(SIG_FANLOW);
                    break;
                case R.id.btn_fan_med:
                    fanTransmit(SIG_FANMED);
                    break;
                case R.id.btn_fan_off:
                    fanTransmit(SIG_FANOFF);
                    break;
                case R.id.btn_light_off:
                    fanTransmit(SIG_LIGHTOFF);
                    break;
                case R.id.btn_light_on:
                    fanTransmit(SIG_LIGHTON);
                    break;
                default:
                    // Any other view id is only logged, and nothing is sent.
                    Log.d("Button Click", "Unknown button clicked.");
                    break;
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
