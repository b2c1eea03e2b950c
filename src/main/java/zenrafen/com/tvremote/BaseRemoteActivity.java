package zenrafen.com.tvremote;

import zenrafen.com.tvremote.adapter.RemoteButtonRecycleAdapter;
import zenrafen.com.tvremote.model.Remote;
import zenrafen.com.tvremote.utils.SpacesItemDecoration;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Common parent of the remote screens. showRemote gives a screen the button grid of the brand in
 * the "name" extra, and transmit sends one Pronto hex code.
 */
public class BaseRemoteActivity extends Activity implements RemoteButtonRecycleAdapter.OnItemClick {

    ConsumerIrManager irManager;
    Vibrator vibrator;
    int countAdds = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the buttons that assetFile holds for the brand in "name"; the asset maps each brand to
     * its list of buttons.
     */
    protected void showRemote(String assetFile) {
        setContentView(R.layout.activity_dvb_remote);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        if (irManager == null || !irManager.hasIrEmitter()) {
            Toast.makeText(this, "Your device does not have an IR emitter.", Toast.LENGTH_LONG).show();
        }

        Constant.loadAdMobInterstitial(this);
        Constant.showAMBanner(this, findViewById(R.id.adView));

        ArrayList<Remote> remoteArrayList = new ArrayList<>();
        try {
            String json = new JSONObject(Constant.loadJSONFromAsset(this, assetFile))
                    .getJSONArray(getIntent().getStringExtra("name")).toString();
            remoteArrayList = new Gson().fromJson(json, new TypeToken<ArrayList<Remote>>() {
            }.getType());
        } catch (JSONException e) {
            Log.e("BaseRemoteActivity", "Error parsing JSON: " + e.getMessage(), e);
        }

        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.addItemDecoration(new SpacesItemDecoration(3, 8, true));
        recycleView.setAdapter(new RemoteButtonRecycleAdapter(this, this, remoteArrayList));
    }

    /**
     * Every fifth tap shows an interstitial instead of transmitting, as on the DVB screen.
     */
    @Override
    public void onNavigationItemClick(View v, String code) {
        vibrator.vibrate(80);
        countAdds++;
        if (countAdds % 5 == 0) {
            Constant.showAdMobInterstitial(this);
            countAdds = 0;
            Constant.loadAdMobInterstitial(this);
        } else {
            transmit(this, irManager, code);
        }
    }

    /**
     * Makes a tap on button send code through the device's ConsumerIrManager.
     */
    public static void sendOnTap(View button, String code) {
        ConsumerIrManager irManager = (ConsumerIrManager) button.getContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        button.setOnClickListener(v -> transmit(v.getContext(), irManager, code));
    }

    /**
     * Sends a Pronto hex code: the second word gives the carrier, the first, third and fourth are
     * dropped, and every later word is a duration in carrier periods. A missing emitter or a
     * failed send is told with a toast.
     */
    public static void transmit(Context context, ConsumerIrManager irManager, String code) {
        if (irManager == null || !irManager.hasIrEmitter()) {
            Toast.makeText(context, "IR functionality is not available on your device.", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String[] words = code.split(" ");
            int frequency = (int) (1000000.0d / (Integer.parseInt(words[1], 16) * 0.241246d));
            int period = 1000000 / frequency;
            int[] pattern = new int[words.length - 4];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(words[i + 4], 16) * period;
            }
            irManager.transmit(frequency, pattern);
        } catch (Exception e) {
            Log.e("BaseRemoteActivity", "Error transmitting IR signal: " + e.getMessage(), e);
            Toast.makeText(context, "Failed to send the signal.", Toast.LENGTH_SHORT).show();
        }
    }
}
