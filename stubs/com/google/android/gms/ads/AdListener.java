// Stand-in for AdListener of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
// That SDK is not served by Maven Central and needs Google Play services, so it cannot run on the
// JVM host. The callbacks are no-ops for callers to override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
