/*
 * Static helpers that the remote screens share for ads and asset reading. showAMBanner puts an
 * AdMob banner in a FrameLayout; if that load fails, it swaps in a Facebook Audience Network
 * banner through showFBBanner. loadAdMobInterstitial and showAdMobInterstitial share the single
 * static mInterstitialAd slot. A load must have succeeded before show does anything, and callers
 * reload right after showing. loadJSONFromAsset reads a whole asset file as UTF-8 text for the
 * screens that parse button lists.
 */
package zenrafen.com.tvremote;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.IOException;
import java.io.InputStream;

public class Constant {
    /**
     * Fixed starting values; nothing in this class updates them.
     */
    public static int screenWidth = 920;
    public static int screenHeight = 1280;
    public static String PREF_UNIQUE_ID = "unique_id";
    public static String PREF_AD_PREF = "ads";
    public static String PREF_WARNING = "warning";
    /**
     * showFBBanner adds and loads a banner only when this placement id is not exactly "NA".
     */
    public static String FBBanner = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String FBNative = "YOUR_FB_NATIVE_PLACEMENT_ID";

    public static String FBInterstitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FBVideo;



    public static String terms = "";
    public static String licKey;
    public static String productId;
    private NativeAd nativeAd;
    private static final String TAG = "Constant";

    /**
     * Holds at most one loaded interstitial. It is null until a load succeeds, after a failed
     * load, and after the shown ad is dismissed unless a newer one has loaded meanwhile.
     */
    private static InterstitialAd mInterstitialAd;


    /**
     * Adaptive banner size for the current screen width.
     */
    public static AdSize getAdSize(Activity activity) {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, the unit the adaptive size call takes: 1080 px at density 2.75
        // gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * Adds an AdMob banner to layout. On success the listener shows the layout; on failure it
     * empties the layout and falls back to showFBBanner. Any exception while building the view is
     * printed, and the layout is left as it was.
     */
    public static void showAMBanner(final Activity activity, final FrameLayout layout) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    layout.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // The failed AdMob view is removed first so the Facebook view does not sit
                    // beside it.
                    layout.removeAllViews();

                    Constant.showFBBanner(layout, activity);
                    super.onAdFailedToLoad(adError);
                }
            };

            AdView adView = new AdView(activity);
            // Uses the fixed BANNER size, not the adaptive size from getAdSize.
            adView.setAdSize(AdSize.BANNER);
            // The unit id comes from the bannerId string resource.
            adView.setAdUnitId(activity.getString(R.string.bannerId));

            layout.addView(adView);
            if (!adView.getAdUnitId().equals("")) adView.loadAd(adRequest);
            adView.setAdListener(adListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Facebook fallback banner, 50 dp high. The layout's old children are replaced only when the
     * placement id is not "NA", and the same check guards the load.
     */
    public static void showFBBanner(final FrameLayout layout, final Activity activity) {

        try {

            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, FBBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            if (!adView.getPlacementId().equals("NA")) {
                layout.removeAllViews();
                layout.addView(adView);
            }
            com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // On error the layout is made visible and then emptied, so it ends up shown
                    // but with no content.
                    layout.setVisibility(View.VISIBLE);

                    Log.d("FBError", adError.getErrorMessage());
                    layout.removeAllViews();

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    layout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build();
            if (!adView.getPlacementId().equals("NA")) adView.loadAd(loadAdConfig);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts an asynchronous load. The result reaches mInterstitialAd when the callback runs, not
     * when this method returns, so a show right after this call can still find the slot empty.
     */
    public static void loadAdMobInterstitial(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, context.getString(R.string.InterstialId), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load also drops an ad already held in the slot, so a failure
                        // that follows a success leaves nothing to show.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the held interstitial over activity; when none is loaded it only logs.
     */
    public static void showAdMobInterstitial(Activity activity) {
        if (mInterstitialAd != null) {
            // Kept so the dismissal callback can tell whether the slot still holds this ad or a
            // newer one loaded while it was on screen.
            final InterstitialAd shownAd = mInterstitialAd;
            mInterstitialAd.show(activity);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad dismissed fullscreen content.");
                    // Empties the slot so the same dismissed ad is never shown twice, keeping an ad
                    // loaded while this one was showing.
                    if (mInterstitialAd == shownAd) mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.");
                }
            });
        } else {
            // The calling screens treat the tap as used either way, so an ad tap with nothing
            // loaded sends no IR signal.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public static void openCustomTab(Context context) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
    }

    /**
     * Reads the asset named fileName into one UTF-8 string, returning null if opening or reading
     * throws IOException.
     */
    public static String loadJSONFromAsset(Context activity, String fileName) {
        String json = null;
        try {
            InputStream is = activity.getAssets().open(fileName);

            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

}
