/* Stand-in for the ad SDK, which no registry serves: only the members this app calls. It never fills: every load reports a failure. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
