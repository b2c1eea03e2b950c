/*
 * Shows a grid of IR remote buttons for one brand, read from the bundled dvb.json, and sends the
 * tapped button's code through the device's infrared emitter. onCreate checks the IR hardware and
 * leaves irManager null when it cannot transmit. It then reads the "brandname" extra and turns the
 * matching JSON array into Remote objects with Gson. Those objects feed a three-column
 * RecyclerView whose adapter calls back into onNavigationItemClick. Each click either shows an
 * interstitial (every fifth click) or converts the hex code with hex2ir into a carrier frequency
 * and a pulse pattern and transmits it.
 */
package zenrafen.com.tvremote.view.ui.activities;

import zenrafen.com.tvremote.Constant;
import zenrafen.com.tvremote.R;
import zenrafen.com.tvremote.adapter.RemoteButtonRecycleAdapter;
import zenrafen.com.tvremote.model.Remote;
import zenrafen.com.tvremote.utils.CommonFunction;
import zenrafen.com.tvremote.utils.SpacesItemDecoration;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DVBRemoteActivity extends AppCompatActivity implements RemoteButtonRecycleAdapter.OnItemClick {

    RecyclerView recycleView;
    String brandname;
    ArrayList<Remote> remoteArrayList;
    JSONObject jsonObject;
    ConsumerIrManager irManager;
    Vibrator vibrator;
    /**
     * Counts button clicks since the last interstitial; onNavigationItemClick resets it to 0 after
     * each ad.
     */
    int countAdds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dvb_remote);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        //ConsumerIrManager initialize
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // With no IR service the toast is shown and irManager stays null, which the click handler
        // checks before transmitting.
        if (irManager == null) {
            // IR service not available
            Toast.makeText(this, "IR functionality is not available on your device.", Toast.LENGTH_LONG).show();
        } else if (!irManager.hasIrEmitter()) {
            // No IR emitter
            Log.e("DVBRemoteActivity", "Device does not have an IR emitter.");
            Toast.makeText(this, "Your device does not have an IR emitter.", Toast.LENGTH_LONG).show();
            // Nulling the manager makes every later click show a toast instead of calling transmit
            // on hardware that lacks an emitter.
            irManager = null; // Disable IR features
        }


        //InitializeAds
        Constant.loadAdMobInterstitial(this);
        Constant.showAMBanner(this, findViewById(R.id.adView));
        initAds();

        recycleView = findViewById(R.id.recycleView);

        // The default applies only when the key is missing; getExtras() must return a bundle, so
        // the activity has to be started with extras.
        brandname = getIntent().getExtras().getString("brandname", "Default Brand");

        String json = CommonFunction.loadJSONFromAsset(DVBRemoteActivity.this, "dvb.json");

        try {
            jsonObject = new JSONObject(json);
            // The array key is the brand name plus " 0" inside the "Projector" object, for example
            // "Sony" looks up "Sony 0".
            JSONArray jsonArray = jsonObject.getJSONObject("Projector").getJSONArray(brandname + " 0");

            Type listType = new TypeToken<ArrayList<Remote>>() {
            }.getType();
            remoteArrayList = new Gson().fromJson(jsonArray.toString(), listType);

        } catch (JSONException e) {
            // On a parse failure or a missing key, remoteArrayList stays null and is passed to the
            // adapter as is.
            Log.e("DVBRemoteActivity", "Error parsing JSON: " + e.getMessage(), e);
        }

        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.addItemDecoration(new SpacesItemDecoration(3, 8, true));
        RemoteButtonRecycleAdapter adapter = new RemoteButtonRecycleAdapter(DVBRemoteActivity.this, this, remoteArrayList);
        recycleView.setAdapter(adapter);
    }

    private void initAds() {

    }

    @Override
    public void onNavigationItemClick(View view, String hexCode) {
        vibrator.vibrate(80);
        countAdds++;
        // AdMob Interstitial
        if (countAdds % 5 == 0) {
            Constant.showAdMobInterstitial(DVBRemoteActivity.this);
            countAdds = 0;
            // Loads the next interstitial right after showing one, so the following fifth click
            // has an ad ready.
            Constant.loadAdMobInterstitial(DVBRemoteActivity.this);
        } else {
            if (irManager == null) {
                Toast.makeText(this, "IR functionality is not available on your device.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The catch covers both parse errors from hex2ir (bad hex, too few words) and failures
            // inside transmit.
            try {
                IRCommand command = hex2ir(hexCode);
                irManager.transmit(command.freq, command.pattern);
            } catch (Exception e) {
                Log.e("DVBRemoteActivity", "Error transmitting IR signal: " + e.getMessage(), e);
                Toast.makeText(this, "Failed to send the signal.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Carrier frequency and pulse pattern of one IR transmission
    private class IRCommand {
        private final int freq;
        /**
         * Alternating on and off durations in microseconds, as ConsumerIrManager.transmit expects.
         */
        private final int[] pattern;

        private IRCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    /**
     * Splits the code on single spaces. The first word is dropped, the second is read as hex and
     * converted to a frequency, and the next two are dropped. Every word left is a hex count of
     * carrier periods. For example, a frequency word 006D = 109 gives 1000000 / (109 × 0.241246) ≈
     * 38028 Hz, and the period is 1000000 / 38028 = 26 µs after integer division. A word 0010 = 16
     * then becomes 16 × 26 = 416 µs. Fewer than four words throws IndexOutOfBoundsException.
     */
    private IRCommand hex2ir(String command) {
        List<String> irCodes = new ArrayList<>(Arrays.asList(command.split(" ")));

        irCodes.remove(0);

        int frequency = Integer.parseInt(irCodes.remove(0), 16);

        irCodes.remove(0);
        irCodes.remove(0);

        frequency = (int) (1000000.0d / (frequency * 0.241246d));
        // Integer division truncates the period, so every duration in the pattern is a whole
        // multiple of this rounded-down value.
        int period = 1000000 / frequency;

        int[] pattern = new int[irCodes.size()];
        for (int i = 0; i < irCodes.size(); i++) {
            pattern[i] = Integer.parseInt(irCodes.get(i), 16) * period;
        }

        return new IRCommand(frequency, pattern);
    }
}
