// Stand-in for the ad SDK (com.google.android.gms:play-services-ads is not served here): only the
// members the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
