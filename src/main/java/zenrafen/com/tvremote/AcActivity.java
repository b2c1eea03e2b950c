/*
 * Builds a remote screen whose fixed buttons each send one hard-coded Pronto-style hex code
 * through the infrared emitter. onCreate looks up the IR and vibrator services. It then parses
 * every code string once with hex2ir into an IRCommand, which holds the carrier frequency and a
 * microsecond pattern, and attaches a ClickListener holding that command to each button. All taps
 * share one counter on the activity: every sixth tap shows the preloaded interstitial instead of
 * transmitting.
 */
package zenrafen.com.tvremote;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AcActivity extends BaseRemoteActivity {
    /**
     * These hide BaseRemoteActivity's package-private fields of the same names; everything in this
     * class reads these copies, not the parent's.
     */
    ConsumerIrManager irManager ;
    Vibrator vibrator;
    /**
     * Tap counter shared by every button on this screen; it climbs to 6 and is reset to 0 on the
     * sixth tap.
     */
    int count=0;
    com.google.android.gms.ads.AdView adBannerView;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Null when the platform offers no IR service; it is checked first so hasIrEmitter is
        // never called on null.
        if (irManager == null) {
            Log.e("AcActivity", "ConsumerIrManager is null. Device might not support IR.");
            Toast.makeText(this, "IR functionality is not available on your device.", Toast.LENGTH_LONG).show();
        } else if (!irManager.hasIrEmitter()) {
            Log.e("AcActivity", "Device does not have an IR emitter.");
            Toast.makeText(this, "Your device does not have an IR emitter.", Toast.LENGTH_LONG).show();
            // Clearing the manager sends every later non-ad tap to the toast branch in onClick
            // instead of transmit.
            irManager = null;
        }

        // Each string is parsed here, once, not per tap, so a malformed one throws from onCreate.
        // Buttons given identical strings send identical signals, so edit a button's code only in
        // its own line.
        this.findViewById(R.id.btnPower).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 08D3")));
        this.findViewById(R.id.btnSpeed).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0955")));
        this.findViewById(R.id.btnCool).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 092A")));
        this.findViewById(R.id.btnTemMinus).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0955")));
        this.findViewById(R.id.btnTemPlus).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0955")));
        this.findViewById(R.id.btnCoolMinus).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 092A")));
        this.findViewById(R.id.btnCooPlus).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 092A")));
        this.findViewById(R.id.btnFanMinus).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 092A")));
        this.findViewById(R.id.btnFanPlus).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 092A")));
        this.findViewById(R.id.btnSwing).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 08D3")));
        this.findViewById(R.id.btnOption1).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 092A")));
        this.findViewById(R.id.btnSleep).setOnClickListener(new ClickListener(hex2ir("0000 006C 0000 0016 00AD 00AD 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 092A")));

        // Requested now so an interstitial has time to load before the sixth tap asks Constant to
        // show it.
        Constant.loadAdMobInterstitial(this);
        FrameLayout adView = findViewById(R.id.adView);
        Constant.showAMBanner(this, adView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Turns a hex string into transmit arguments. Word one is dropped, word two is the carrier
     * word, and words three and four are dropped. Every remaining word is a duration in carrier
     * periods. Fewer than four words throws IndexOutOfBoundsException, and non-hex text throws
     * NumberFormatException.
     */
    private IRCommand hex2ir(String pattern) {
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        list.remove(0);
        int freq = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // Carrier in Hz. For a word of 100: 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 gives
        // 41451 after truncation. A word of 0 gives Integer.MAX_VALUE, because the double division
        // yields infinity.
        freq = (int)(1000000L / (freq * 0.241246));
        // One carrier cycle in whole microseconds, truncated: 1000000 / 41451 = 24 in the example
        // above.
        int period = 1000000 / freq;

        int[] newpattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Durations become microseconds, the unit ConsumerIrManager.transmit takes: a word of
            // 10 with period 24 gives 240.
            newpattern[i] = Integer.parseInt(list.get(i), 16) * period;
        }

        return new IRCommand(freq, newpattern);
    }


    /**
     * The pattern array is kept by reference, not copied.
     */
    private class IRCommand {
        private final int freq;
        private final int[] pattern;

        private IRCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }
    private class ClickListener implements View.OnClickListener {
        private final IRCommand cmd;

        public ClickListener(IRCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View v) {
            vibrator.vibrate(80);
            count++;
            // Sixth tap: show the ad and send nothing, then reset the counter and request the next
            // ad. If Constant holds no loaded ad it only logs, so this tap does nothing beyond the
            // vibration.
            if (count % 6 == 0) {
                Constant.showAdMobInterstitial(AcActivity.this);
                count=0;
                Constant.loadAdMobInterstitial(AcActivity.this);


            }else {
                // Check if IR emitter is available
                if (irManager != null && irManager.hasIrEmitter()) {
                    // Transmit failures are logged and reported with a short toast instead of
                    // propagating out of onClick.
                    try {
                        Log.d("Remote", "frequency: " + cmd.freq);
                        Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
                        irManager.transmit(cmd.freq, cmd.pattern);
                    } catch (Exception e) {
                        Log.e("AcActivity", "Error transmitting IR signal: " + e.getMessage(), e);
                        Toast.makeText(AcActivity.this, "Failed to send the IR signal.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached on every non-ad tap when the manager was null or was cleared in
                    // onCreate.
                    Toast.makeText(AcActivity.this, "IR functionality is not available on your device.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
