// Stand-in for MobileAds of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
// That SDK is not served by Maven Central and needs Google Play services, so it cannot run on the
// JVM host. No ad service is rebuilt here: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /** Does nothing: there is no ad service to start. */
    public static void initialize(Context context, String applicationId) {
    }
}
