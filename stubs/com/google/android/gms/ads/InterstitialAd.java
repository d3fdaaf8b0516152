// Stand-in for InterstitialAd of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
// That SDK is not served by Maven Central and needs Google Play services, so it cannot run on the
// JVM host. No ad service is rebuilt: an ad never loads, isLoaded() is always false and show()
// does nothing, so callers take their no-ad path. The listener is kept but never called: callers
// attach it only after show() on a loaded ad, which never happens here.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Does nothing: there is no ad service, so the ad stays unloaded. */
    public void loadAd(AdRequest request) {
    }

    /** Always false: no ad ever loads. */
    public boolean isLoaded() {
        return false;
    }

    /** Does nothing: there is no loaded ad to show. */
    public void show() {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
