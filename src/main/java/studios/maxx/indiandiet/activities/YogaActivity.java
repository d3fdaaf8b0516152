/*
 * Yoga menu screen that applies the stored language, counts how often it is opened and launches
 * the yoga training screens. Each onCreate increments the "counterx" value in default
 * SharedPreferences. onBackPressed uses that count to show the shared interstitial from
 * InterstitialAdHelper on every fourth visit before finishing. The three click handlers start
 * YogaTraining in quick or normal mode, or ThirtyDaysYogaView.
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
import studios.maxx.indiandiet.activities.workoutactivity.YogaTraining;
import studios.maxx.indiandiet.utils.InterstitialAdHelper;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class YogaActivity extends AppCompatActivity {
    private SharedPreferences prefs;
    /**
     * Taken from InterstitialAdHelper in onCreate and may be null or not yet loaded; onBackPressed
     * checks both before showing it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Loaded from the "counterx" preference and incremented in onCreate, so it counts opens of
     * this screen.
     */
    int visitCount = 1;
    /**
     * Updates the base context's resources and the default locale. It runs before setContentView,
     * so the layout resolves strings in the chosen language.
     */
    private void applyLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public void finishx(View view) {
        finish();
    }
    @Override
    public void onBackPressed() {
        // Worked example: a stored "counterx" of 7 becomes 8 in onCreate, and 8 % 4 == 0, so back
        // shows the ad if one is ready. At 9, 10 or 11 the screen just finishes.
        if (visitCount % 4 == 0) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                // Finishing waits for the ad listener. On close, a new ad is requested for a later
                // visit before the screen finishes.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        InterstitialAdHelper.loadInterstitialAd(YogaActivity.this);
                        finish();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        finish();
                    }
                });
            } else {
                // When no ad is ready, the screen finishes at once rather than waiting for one.
                finish();
            }
        } else {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // PreferenceStore must be initialized before the "lang" read on the next line.
        PreferenceStore.initialize(this);
        String lang = PreferenceStore.getString("lang","en");
        if(lang.equals("en"))
            applyLocale(Extendit.getContext(),"en");
        else
            applyLocale(Extendit.getContext(),"hi");

        setContentView(R.layout.activity_yoga);
        interstitialAd = InterstitialAdHelper.getInterstitialAd();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The first open reads 0 and stores 1. The pre-increment writes the new value and keeps
        // the field equal to what was saved.
        visitCount = prefs.getInt("counterx", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counterx", ++visitCount);
        editor.apply();

    }

    public void sevenactivity(View view) {
        Intent intent = new Intent(this,YogaTraining.class);
        // The "quick" extra is true here and false in tenactivity; it is the only difference
        // between the two launches.
        intent.putExtra("quick",true);
        startActivity(intent);
    }

    public void tenactivity(View view) {
        Intent intent = new Intent(this,YogaTraining.class);
        intent.putExtra("quick",false);
        startActivity(intent);
    }

    public void thirtydayplan(View view) {
        startActivity(new Intent(this, ThirtyDaysYogaView.class));
    }
}
