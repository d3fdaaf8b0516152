// Stand-in for AdRequest of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
// That SDK is not served by Maven Central and needs Google Play services, so it cannot run on the
// JVM host. The request carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        /** Accepted and ignored: no ad is fetched, test or live. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
