/* Stand-in for the ad SDK, which no registry serves: only the members this app calls. It never fills: every load reports a failure. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
