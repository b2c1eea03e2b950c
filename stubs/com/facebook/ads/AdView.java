/* Stand-in for the ad SDK, which no registry serves: only the members this app calls. It never fills: every load reports a failure. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** Reports the failure on the main looper, so a listener configured right after this call hears it. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onError(this, new AdError("No fill."));
        });
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public class LoadConfig {
        public LoadConfig withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }
    }
}
