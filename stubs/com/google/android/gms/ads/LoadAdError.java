// Stand-in for LoadAdError of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
// That SDK is not served by Maven Central and needs Google Play services, so it cannot run on the
// JVM host. Callers only name this type as a callback parameter; the stand-in never creates one,
// because it never reports a failed load.
package com.google.android.gms.ads;

public final class LoadAdError {

    private LoadAdError() {
    }
}
