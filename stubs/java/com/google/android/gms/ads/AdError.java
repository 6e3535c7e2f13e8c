// Stand-in for the ad SDK (com.google.android.gms:play-services-ads is not served here): the error
// handed to a full-screen ad that could not be shown.
package com.google.android.gms.ads;

public class AdError {
}
