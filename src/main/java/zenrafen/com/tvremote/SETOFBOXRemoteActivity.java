/*
 * Builds a remote screen whose codes depend on the "name" extra. Two names each select a code list
 * from SetOfBoxIRConstant through CommonUtils.getCodes, and each button is bound to one entry of
 * that list by index. Each entry's text is parsed once by hex2ir into an IRCommand, and a
 * ClickListener per button transmits it. One tap counter on the activity sends every sixth tap to
 * the preloaded interstitial, after which the next one is requested.
 */
package zenrafen.com.tvremote;

import zenrafen.com.tvremote.model.Codes;
import zenrafen.com.tvremote.utils.CommonUtils;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SETOFBOXRemoteActivity  extends  BaseRemoteActivity{

    /**
     * Hides BaseRemoteActivity's field of the same name; the listeners below use this one.
     */
    private ConsumerIrManager irManager;
    Vibrator vibrator;
    com.google.android.gms.ads.AdView adBannerView;
    ArrayList<Codes> codesArrayList;
    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setofboxremote);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The launching intent must carry a "name" string extra; with no extras or no such key,
        // the calls below throw NullPointerException.
        Bundle bundle = getIntent().getExtras();
        String name = bundle.getString("name");

        Constant.loadAdMobInterstitial(this);
        FrameLayout adView = findViewById(R.id.adView);
        Constant.showAMBanner(this, adView);
        // Names are compared ignoring case. Any other name leaves codesArrayList null, so the
        // buttons get no listeners and taps on them do nothing.
        if(name.equalsIgnoreCase("Free DTH")) {

            CommonUtils commonUtils = new CommonUtils(this);
            codesArrayList = commonUtils.getCodes(SetOfBoxIRConstant.getDvbjson("dvbjson1"));


        } else if(name.equalsIgnoreCase("Tata Sky")) {

            CommonUtils commonUtils = new CommonUtils(this);
            codesArrayList = commonUtils.getCodes(SetOfBoxIRConstant.getDvbjson("dvbjson2"));
        }
        if (codesArrayList != null) {
            // The list must hold at least 24 entries, since indexes up to 23 are read; a shorter
            // list throws during onCreate. Indexes 1, 19 and 20 are each bound to two buttons, so
            // each pair sends the same code, and index 16 is not bound.
            this.findViewById(R.id.btnPower).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(1).getText())));
            this.findViewById(R.id.btnUp).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(19).getText())));
            this.findViewById(R.id.btnDown).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(20).getText())));
            this.findViewById(R.id.btnLeft).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(21).getText())));
            this.findViewById(R.id.btnRight).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(22).getText())));
            this.findViewById(R.id.btnOk).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(23).getText())));
            this.findViewById(R.id.btnVolMinus).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(18).getText())));
            this.findViewById(R.id.btnVolPlus).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(17).getText())));
            this.findViewById(R.id.btnChdown).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(20).getText())));
            this.findViewById(R.id.btnChUp).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(19).getText())));


            this.findViewById(R.id.btn1).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(2).getText())));
            this.findViewById(R.id.btn2).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(3).getText())));
            this.findViewById(R.id.btn3).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(4).getText())));

            this.findViewById(R.id.btn4).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(5).getText())));
            this.findViewById(R.id.btn5).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(6).getText())));
            this.findViewById(R.id.btn6).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(7).getText())));

            this.findViewById(R.id.btn7).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(8).getText())));
            this.findViewById(R.id.btn8).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(9).getText())));
            this.findViewById(R.id.btn9).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(10).getText())));

            this.findViewById(R.id.btn0).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(12).getText())));


            this.findViewById(R.id.btnRed).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(13).getText())));
            this.findViewById(R.id.btnGreen).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(15).getText())));

            this.findViewById(R.id.btnIndex).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(11).getText())));

            this.findViewById(R.id.btnMute).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(0).getText())));
            this.findViewById(R.id.btnChList).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(1).getText())));
            this.findViewById(R.id.btnMenu).setOnClickListener(new ClickListener(hex2ir(codesArrayList.get(14).getText())));

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Same conversion as AcActivity.hex2ir: drop word one, read the carrier from word two, drop
     * words three and four, then scale each remaining word by the period. For a carrier word of
     * 110: 110 × 0.241246 = 26.537, and 1000000 / 26.537 gives 37683 Hz. The period is 1000000 /
     * 37683 = 26 µs, so a duration word of 20 becomes 520 µs.
     */
    private IRCommand hex2ir(String pattern) {
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        list.remove(0);
        int freq = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        freq = (int)(1000000L / (freq * 0.241246));
        int period = 1000000 / freq;

        int[] newpattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            newpattern[i] = Integer.parseInt(list.get(i), 16) * period;
        }

        return new IRCommand(freq, newpattern);
    }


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
        public void onClick(View view) {
            // Every tap vibrates, ad taps included.
            vibrator.vibrate(80);
            count++;
            // The sixth tap shows the interstitial and sends nothing, then resets the counter and
            // requests the next ad.
            if (count % 6 == 0) {
                Constant.showAdMobInterstitial(SETOFBOXRemoteActivity.this);
                count=0;
                Constant.loadAdMobInterstitial(SETOFBOXRemoteActivity.this);


            }else {



            // Without an emitter the tap only vibrates; no message is shown.
            if (irManager != null && irManager.hasIrEmitter()) {

                Log.d("Remote", "frequency: " + cmd.freq);
                Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
                irManager.transmit(cmd.freq, cmd.pattern);
            }

            }
        }
    }
}
