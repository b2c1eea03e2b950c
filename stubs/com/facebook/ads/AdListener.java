/* Stand-in for the ad SDK, which no registry serves: only the members this app calls. It never fills: every load reports a failure. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
