/*
 * Shows the power workout menu, whose three handlers open exercise list screens. onCreate applies
 * the stored language, inflates the layout, takes the shared interstitial from
 * InterstitialAdHelper and increments the "counterx" visit count that FacialActivity and
 * MainActivity also use. Back, from the system key or from finishx, may show that ad before the
 * screen closes.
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
import studios.maxx.indiandiet.activities.exerciselist.FourtinExerciseList;
import studios.maxx.indiandiet.activities.exerciselist.ListExercises;
import studios.maxx.indiandiet.activities.exerciselist.NineExerciseList;
import studios.maxx.indiandiet.utils.InterstitialAdHelper;
import studios.maxx.indiandiet.utils.PreferenceStore;

@SuppressWarnings("deprecation")
public class PowerActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    private SharedPreferences prefs;
    /**
     * onCreate sets this from preferences, so the initial 1 never reaches onBackPressed.
     */
    int counter = 1;

    /**
     * Applies the locale to this activity's base context resources before the layout is inflated.
     */
    private void setLocale(Context context, String langString) {
        Locale locale = new Locale(langString);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        PreferenceStore.initialize(this);

        if (PreferenceStore.getString("lang", "en").equals("en")) {
            setLocale(Extendit.getAppContext(), "en");
        } else {
            setLocale(Extendit.getAppContext(), "hi");
        }
        setContentView(R.layout.activity_power);

        interstitialAd = InterstitialAdHelper.getInterstitialAd();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // For example, a stored 2 becomes 3 and is saved, so the next back press meets 3 % 3 == 0
        // and tries the ad.
        counter = prefs.getInt("counterx", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counterx", ++counter);
        editor.apply();


    }


    /**
     * Lets a view click follow the same ad rule as the system back key.
     */
    public void finishx(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Interstitial only on every third counted visit
        if (counter % 3 == 0) {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // The listener is attached after show. Closing the ad asks the helper for a
                    // fresh one and finishes, and a load failure also finishes, so either outcome
                    // closes the screen.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            InterstitialAdHelper.loadInterstitialAd(PowerActivity.this);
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
    public void onResume() {
        super.onResume();

    }

    /**
     * sevenactivity, tenminactivty and tenactivity open ListExercises, FourtinExerciseList and
     * NineExerciseList respectively.
     */
    public void sevenactivity(View vx) {
        startActivity(new Intent(this, ListExercises.class));
    }

    public void tenminactivty(View vx) {
        startActivity(new Intent(this, FourtinExerciseList.class));
    }

    public void tenactivity(View vx) {
        startActivity(new Intent(this, NineExerciseList.class));
    }
}
