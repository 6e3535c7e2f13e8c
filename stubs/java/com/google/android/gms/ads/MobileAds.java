// Stand-in for the ad SDK (com.google.android.gms:play-services-ads is not served here): only the
// members the app calls. There is no ad server, so nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    /**
     * Unlike the real SDK, this starts nothing.
     */
    public static void initialize(Context context) {}
}
