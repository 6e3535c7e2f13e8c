// Stand-in for the ad SDK (com.google.android.gms:play-services-ads is not served here): only the
// members the app calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}
