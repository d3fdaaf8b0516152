// Stand-in for AdView (banner) of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
// That SDK is not served by Maven Central and needs Google Play services, so it cannot run on the
// JVM host. It is an empty FrameLayout usable in XML layouts; loadAd never fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: there is no ad service, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
