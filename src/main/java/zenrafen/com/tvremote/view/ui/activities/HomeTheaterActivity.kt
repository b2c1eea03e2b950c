/*
 * Shows a three-column grid of IR remote buttons for one brand of home-theater or fan device and
 * sends the matching infrared signal when a button is tapped. onCreate reads the brand and device
 * type from the launching intent, picks the JSON asset by type, parses that brand's array into
 * Remote objects with Gson and hands them to HomeTheateradapter. The adapter's click callback
 * passes a button's hex code string through hex2ir, which yields a carrier frequency and pulse
 * pattern for ConsumerIrManager. A tap counter shared across clicks makes every seventh tap show
 * an interstitial ad instead of sending a signal.
 */
package zenrafen.com.tvremote.view.ui.activities

import zenrafen.com.tvremote.Constant
import zenrafen.com.tvremote.R
import zenrafen.com.tvremote.adapter.HomeTheateradapter
import zenrafen.com.tvremote.model.Remote
import zenrafen.com.tvremote.utils.CommonFunction
import zenrafen.com.tvremote.utils.SpacesItemDecoration
import android.content.Context
import android.hardware.ConsumerIrManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class HomeTheaterActivity : AppCompatActivity() {
    var irManager: ConsumerIrManager? = null
    var brandname: String? = null
    var type: String? = null
    private var countAdds = 0
    var vibrator: Vibrator? = null

    var remoteArrayList: List<Remote> = emptyList()
    lateinit var recyclerView: RecyclerView
    var jsonString: String? = ""
    var json: String? = null
    var jsonObject: JSONObject? = null
    var jsonArray: JSONArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_remote)
        val context: Context = this
        Constant.loadAdMobInterstitial(context)


        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The as? cast yields null instead of throwing when the service isn't available; the later
        // transmit goes through irManager?. and then does nothing.
        irManager = getSystemService(CONSUMER_IR_SERVICE) as? ConsumerIrManager
        if (irManager != null) {
            if (!irManager!!.hasIrEmitter()) {
                showMessage("This device does not support IR functionality.")
            }
        } else {
            showMessage("This device does not support IR functionality.")
        }
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        val imgTitle = findViewById<ImageView>(R.id.img)
        val title = findViewById<TextView>(R.id.titleToolbar)
        setSupportActionBar(mToolbar)
        mToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_left)
        mToolbar.setNavigationOnClickListener { v: View? -> onBackPressed() }
        recyclerView = findViewById(R.id.recycleView)
        recyclerView.layoutManager = GridLayoutManager(context, 3)

        val bundle: Bundle? = intent.extras
        brandname = bundle?.getString("brandname")

        type = bundle?.getString("type")

        title.text = brandname

        // Matching ignores case via Locale.ROOT; any other or missing type leaves json null, so no
        // buttons are built.
        when (type?.lowercase(Locale.ROOT)) {
            "home" -> {//home_remote.json
                imgTitle.setImageResource(R.drawable.speaker)
                json=CommonFunction.loadJSONFromAsset(context, "home_remote.json")

            }
            "fan" -> {//fan_remote.json
                imgTitle.setImageResource(R.drawable.fan)
                json=CommonFunction.loadJSONFromAsset(context, "fan_remote.json")
            }
        }

        try {

            // remoteArrayList is assigned only here, from the asset's "Projector" object keyed by
            // brandname. If json is null or the key lookup throws JSONException, it stays empty
            // and the grid shows no buttons.
            json?.let {
                val jsonObject = JSONObject(it)
                val jsonArray = jsonObject.getJSONObject("Projector").getJSONArray(brandname)

                val gson = Gson()
                val listType = object : TypeToken<ArrayList<Remote?>?>() {}.type


                remoteArrayList =  gson.fromJson(jsonArray.toString(),listType)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        recyclerView.addItemDecoration(SpacesItemDecoration(3,8,true));

        // The adapter keeps the list it is given, so parsing must finish before this line;
        // reassigning remoteArrayList afterwards would not reach the grid.
        val theateradapter =
            HomeTheateradapter(context, remoteArrayList)
        recyclerView.adapter = theateradapter
        // Set click listener using lambda expression
        theateradapter.onItemClick = { remoteItem ->
            countAdds++
            if(countAdds % 7 == 0){
                Constant.showAdMobInterstitial(this)
                countAdds = 0
                Constant.loadAdMobInterstitial(this)
            }else{
                vibrate()
                val irCommand = hex2ir(remoteItem)
                irManager?.transmit(irCommand.freq, irCommand.pattern)
            }
        }

        val bannerContainerM: FrameLayout = findViewById(R.id.adView)
        Constant.loadAdMobInterstitial(context)

        Constant.showAMBanner(this, bannerContainerM)
    }

    /**
     * Expects at least four space-separated hex words: the first, third and fourth are discarded,
     * the second sets the frequency, and the rest are pulse lengths counted in carrier cycles.
     * Fewer words make removeAt throw, and a word that is not hex makes toInt(16) throw
     * NumberFormatException.
     */
    private fun hex2ir(irData: String): IRCommand {
        val codes = irData.split(" ").toMutableList()
        codes.removeAt(0) // Remove first element

        val frequency = codes.removeAt(0).toInt(16)

        codes.removeAt(0) // Remove next element
        codes.removeAt(0) // Remove next element

        // Example: second word 006D is 109, 109 × 0.241246 ≈ 26.296, and 1000000 / 26.296
        // truncates to 38028 Hz; integer division then gives a pulse time of 26 µs.
        val carrierFrequency = (1000000 / (frequency * 0.241246)).toInt()
        val pulseTimeUs = 1000000 / carrierFrequency

        // Each remaining word becomes microseconds: 0010 is 16 cycles, so 16 × 26 = 416 µs in the
        // example above. The truncation of pulseTimeUs carries into every entry.
        val pattern = codes.map { it.toInt(16) * pulseTimeUs }.toIntArray()

        return IRCommand(carrierFrequency, pattern)
    }

    /**
     * Pairs the carrier frequency in hertz with the alternating on/off durations in microseconds
     * that ConsumerIrManager.transmit takes.
     */
    data class IRCommand(val freq: Int, val pattern: IntArray)

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Gives an 80 ms buzz for each transmitted tap; devices without a vibrator skip it, and API
     * levels below 26 use the older millisecond overload.
     */
    private fun vibrate() {
        vibrator?.let {
            if (it.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrationEffect = VibrationEffect.createOneShot(80, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator?.vibrate(vibrationEffect)
                } else {
                    // Fallback to the deprecated method
                    vibrator?.vibrate(80)
                }
            }
        }
    }

}
