/*
 * Shows a grid of IR remote buttons for a home theatre or fan, chosen by the "type" extra, and
 * transmits the tapped button's code. onCreate reads the "brandname" and "type" extras. "Home"
 * loads home_remote.json with a speaker image, and "Fan" loads fan_remote.json with a fan image.
 * The brand's array under "Projector" is parsed with Gson into Remote objects and shown in a
 * three-column RecyclerView, with the brand name as the toolbar title. Every fifth click shows an
 * interstitial instead of sending. Any other click converts the code with hex2ir and transmits it
 * only when hasIrEmitter reports an emitter.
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

public class HomeTheaterRemoteActivity extends AppCompatActivity implements RemoteButtonRecycleAdapter.OnItemClick {

    RecyclerView recycleView;
    String brandname, type, json;
    ArrayList<Remote> remoteArrayList;
    JSONObject jsonObject;
    ConsumerIrManager irManager;
    Vibrator vibrator;
    /**
     * Counts clicks since the last interstitial and is reset to 0 each time one is shown.
     */
    int countAdds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_theater_remote);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        irManager.hasIrEmitter();

        //ADMOB InterstitialAds
        Constant.loadAdMobInterstitial(this);
        LinearLayout adBannerView = findViewById(R.id.adView);
        // Reserves one eleventh of the screen height for the banner container, for example 2340 px
        // tall gives a minimum of 212 px, and places its content at the bottom centre.
        adBannerView.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 11);
        adBannerView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);


        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView imageView = findViewById(R.id.imageView1);
        TextView textView = findViewById(R.id.titleToolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_left));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // recyclerview
        recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));

        // Both extras are required: getExtras() and type are dereferenced without a null check.
        brandname = getIntent().getExtras().getString("brandname");
        type = getIntent().getExtras().getString("type");

        textView.setText(brandname);

        // The type match ignores case ("home" also matches). For any other value json keeps its
        // prior value, which is null on first creation.
        if (type.equalsIgnoreCase("Home")) {
            imageView.setImageResource(R.drawable.speaker);
            json = CommonFunction.loadJSONFromAsset(HomeTheaterRemoteActivity.this, "home_remote.json");
        } else if (type.equalsIgnoreCase("Fan")) {
            imageView.setImageResource(R.drawable.fan);
            json = CommonFunction.loadJSONFromAsset(HomeTheaterRemoteActivity.this, "fan_remote.json");
        }

        try {
            jsonObject = new JSONObject(json);
            // Unlike the DVB screen, the array key is the brand name exactly, with no suffix.
            JSONArray jsonArray = jsonObject.getJSONObject("Projector").getJSONArray(brandname);
            Type listType = new TypeToken<ArrayList<Remote>>() {
            }.getType();
            remoteArrayList = new Gson().fromJson(String.valueOf(jsonArray), listType);

        } catch (JSONException e) {
            // On failure remoteArrayList stays null and is still handed to the adapter.
            e.printStackTrace();
        }
        getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        recycleView.addItemDecoration(new SpacesItemDecoration(3, 8, true));
        RemoteButtonRecycleAdapter adapter = new RemoteButtonRecycleAdapter(HomeTheaterRemoteActivity.this, this, remoteArrayList);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onNavigationItemClick(View view, String hexCode) {
        vibrator.vibrate(80);
        countAdds++;
        // Clicks 5, 10, 15 and so on show an ad, and that tap sends no IR signal.
        if (countAdds % 5 == 0) {
            Constant.showAdMobInterstitial(HomeTheaterRemoteActivity.this);
            countAdds = 0;
            // Preloads the next interstitial so one is ready for the following fifth click.
            Constant.loadAdMobInterstitial(HomeTheaterRemoteActivity.this);
        } else {
            // The emitter is checked on each click; without one the tap does nothing, with no
            // message shown.
            if (irManager.hasIrEmitter()) {
                IRCommand command = hex2ir(hexCode);
                irManager.transmit(command.freq, command.pattern);
            }
        }
    }

    private class IRCommand {
        private final int freq;
        /**
         * On and off durations in microseconds, alternating, as passed to
         * ConsumerIrManager.transmit.
         */
        private final int[] pattern;

        private IRCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    /**
     * Drops the first word, reads the second as hex and converts it to a frequency, drops the next
     * two, and scales every remaining hex word by the carrier period. For example, 0068 = 104
     * gives 1000000 / (104 × 0.241246) ≈ 39857 Hz, and the period is 1000000 / 39857 = 25 µs after
     * integer division. A word 0015 = 21 then becomes 525 µs. Codes with fewer than four words, or
     * with non-hex words, throw.
     */
    private IRCommand hex2ir(String command) {
        List<String> irCodes = new ArrayList<>(Arrays.asList(command.split(" ")));

        irCodes.remove(0);

        int frequency = Integer.parseInt(irCodes.remove(0), 16);

        irCodes.remove(0);
        irCodes.remove(0);

        frequency = (int) (1000000.0d / (frequency * 0.241246d));
        int period = 1000000 / frequency;

        int[] pattern = new int[irCodes.size()];
        for (int i = 0; i < irCodes.size(); i++) {
            pattern[i] = Integer.parseInt(irCodes.get(i), 16) * period;
        }

        return new IRCommand(frequency, pattern);
    }
}
