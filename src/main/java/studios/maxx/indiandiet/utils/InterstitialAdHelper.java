/*
 * Holds one app-wide interstitial ad in a static field. loadInterstitialAd creates a new ad with
 * the unit id from resources and starts loading it. getInterstitialAd returns the latest ad, or
 * null before the first load.
 */
package studios.maxx.indiandiet.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import studios.maxx.indiandiet.R;

public class InterstitialAdHelper {
    //ad instance
    private static InterstitialAd interstitialAd;
    //loading an interstitial ad with an appropriate banner Id
    public static void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitialad));
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(
                "1478855FAE10919F0EF107B2568D7C0C").build());
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
