/*
 * Shows the facial workout menu, whose three handlers open the beginner, intermediate and expert
 * exercise lists. Each creation increments the "counterx" count in the default shared preferences,
 * a key that MainActivity and PowerActivity also write. On back, that count decides whether the
 * shared interstitial is shown before the screen finishes.
 */
package studios.maxx.indiandiet.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.faciallist.FacialList;
import studios.maxx.indiandiet.activities.faciallist.FacialListExpert;
import studios.maxx.indiandiet.activities.faciallist.FacielListIntermediate;
import studios.maxx.indiandiet.utils.InterstitialAdHelper;
import studios.maxx.indiandiet.utils.PreferenceStore;

@SuppressWarnings("deprecation")
public class FacialActivity extends AppCompatActivity {
    /**
     * This comes from InterstitialAdHelper in onCreate and may be null or not yet loaded; in both
     * of those cases back simply finishes.
     */
    private InterstitialAd interstitialAd;
    private SharedPreferences prefs;
    /**
     * Holds the visit count after onCreate increments it; onCreate replaces the initial 1 before
     * any back press can read it.
     */
    int counter = 1;

    /**
     * Applies the locale to this activity's base context resources, which changes strings looked
     * up after this call.
     */
    private void setLocale(Context context, String langString) {
        Locale locale = new Locale(langString);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }


    public void ExpertFaces(View vx) {
        startActivity(new Intent(this, FacialListExpert.class));
    }

    public void beginnerFaces(View vx) {
        startActivity(new Intent(this, FacialList.class));
    }

    public void intermediateFaces(View vx) {
        startActivity(new Intent(this, FacielListIntermediate.class));
    }

    /**
     * For example, a stored count of 7 becomes 8 in onCreate, and 8 % 4 is 0. A loaded ad is then
     * shown, and the screen finishes only when the ad closes, after the helper is asked to load a
     * fresh one.
     */
    @Override
    public void onBackPressed() {

        // Interstitial only on every fourth counted visit
        if(counter % 4 == 0) {
            if(interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            InterstitialAdHelper.loadInterstitialAd(FacialActivity.this);
                            finish();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, under the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        super.onCreate(savedInstanceState);
        PreferenceStore.initialize(this);

        if (PreferenceStore.getString("lang", "en").equals("en")) {
            setLocale(Extendit.getAppContext(), "en");
        } else {
            setLocale(Extendit.getAppContext(), "hi");
        }

        setContentView(R.layout.activity_facial);

        interstitialAd = InterstitialAdHelper.getInterstitialAd();

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Reads the shared count starting from 0, pre-increments it and saves it with apply, which
        // writes in the background.
        counter = prefs.getInt("counterx", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counterx", ++counter);
        editor.apply();


    }
}
