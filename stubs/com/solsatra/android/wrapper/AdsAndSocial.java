package com.solsatra.android.wrapper;

import android.util.Log;

/**
 * Stand-in for the ad network's free-cash offers and the Facebook wall post, which can't be had.
 * MIDlet.platformRequest hands them their requests ("HIT_AD_REQUEST_FREECASH_LINK",
 * "FACEBOOK_<message>"); the request is logged, nothing is shown and no link is opened.
 */
public final class AdsAndSocial {
    private AdsAndSocial() {
    }

    public static void request(String request) {
        Log.i("AdsAndSocial", "not served: " + request);
    }
}
