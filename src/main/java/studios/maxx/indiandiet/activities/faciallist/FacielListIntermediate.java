/*
 * Builds a fixed list of eight facial exercises and shows it in a vertical RecyclerView through
 * FacialExerciseAdapter. Each exercise has an animation drawable, a 15-second duration and a
 * title, and the title is in English or Hindi depending on the saved "lang" preference.
 * NextActivityx hands the three parallel lists to FacialWorkout. Each onCreate raises a visit
 * counter stored in the default SharedPreferences, and onBackPressed uses that counter to show the
 * shared interstitial ad on every third visit before closing.
 */
package studios.maxx.indiandiet.activities.faciallist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.adapters.FacialExerciseAdapter;
import studios.maxx.indiandiet.activities.workoutactivity.FacialWorkout;
import studios.maxx.indiandiet.utils.InterstitialAdHelper;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class FacielListIntermediate extends AppCompatActivity {
    /**
     * Parallel to timeValues and titles: index i in each list describes the same exercise, so all
     * three must keep the same length and order.
     */
    ArrayList<Integer> animationIds;
    RecyclerView recyclerView;
    FacialExerciseAdapter adapter;
    ArrayList<Integer> timeValues;
    ArrayList<String> titles;
    /**
     * The starting value of 1 is replaced in onCreate by the stored count plus one.
     */
    int counter = 1;
    private SharedPreferences sharedPreferences;
    private InterstitialAd interstitialAd;

    /**
     * Changes the JVM default locale and the base context's resource configuration. onCreate calls
     * it before setContentView so that the layout and its strings load in the chosen language.
     */
    private void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Takes a View so it can serve as a layout click handler. The extras keys "animations", "time"
     * and "title" must match the keys FacialWorkout reads.
     */
    public void NextActivityx(View view) {
        Intent intent = new Intent(FacielListIntermediate.this, FacialWorkout.class);
        intent.putIntegerArrayListExtra("animations", animationIds);
        intent.putIntegerArrayListExtra("time", timeValues);
        intent.putStringArrayListExtra("title", titles);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // Show an interstitial ad on every third visit before leaving
        if (counter % 3 == 0) {
            // Reached only when counter is a multiple of 3. For example, a stored count of 5 gives
            // counter 6 and an ad is shown, while counter 7 finishes at once. Without a loaded ad
            // the activity also finishes at once.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();

                // Finishing waits for this listener, so the activity stays open until the ad is
                // dismissed.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        // Asks the helper to load another interstitial before this activity
                        // closes.
                        InterstitialAdHelper.loadInterstitialAd(FacielListIntermediate.this);

                        FacielListIntermediate.this.finish();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        FacielListIntermediate.this.finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window content extend past the screen limits, behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        //For changing the language of the app
        PreferenceStore.initialize(this);
        // Defaults to "en" when nothing is saved; any value other than exactly "en" selects the
        // Hindi locale.
        String selectedlang = PreferenceStore.getString("lang", "en");
        if (selectedlang.equals("en")) {
            setLocale(Extendit.getContext(), "en");
        } else {
            setLocale(Extendit.getContext(), "hi");
        }


        setContentView(R.layout.activity_faciel_list_intermediate);

        interstitialAd = InterstitialAdHelper.getInterstitialAd();


        animationIds = new ArrayList<>();
        timeValues = new ArrayList<>();
        titles = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerview);


        animationIds.add(R.drawable.blowfish);
        animationIds.add(R.drawable.firm_up_soggy_cheeks);
        animationIds.add(R.drawable.check_sculptor);
        animationIds.add(R.drawable.handy_face_lift);
        animationIds.add(R.drawable.lip_tuck);
        animationIds.add(R.drawable.nose_to_cheeks);
        animationIds.add(R.drawable.smooth_out_smile_lines);
        animationIds.add(R.drawable.surprise_me);

        timeValues.add(15);
        timeValues.add(15);
        timeValues.add(15);
        timeValues.add(15);
        timeValues.add(15);
        timeValues.add(15);
        timeValues.add(15);
        timeValues.add(15);

        // The preference is read again here and compared without regard to case, so "EN" gives
        // English titles even though the locale above was set to Hindi.
        if (PreferenceStore.getString("lang", "en").equalsIgnoreCase("en")) {
            titles.add("1. blowfish");
            titles.add("2. firm_up_soggy_cheeks");
            titles.add("3. check_sculptor");
            titles.add("4. handy_face_lift");
            titles.add("5. lip_tuck");
            titles.add("6. nose_to_cheeks");
            titles.add("7. smooth_out_smile_lines");
            titles.add("8. surprise_me");
        } else {
            titles.add("1. ब्लोव्फिश");
            titles.add("2. फर्म उप सोग्गी चीक्स");
            titles.add("3. चेक स्कुल्प्टर");
            titles.add("4. हैंडी फेस लिफ्ट");
            titles.add("5. लिप टक");
            titles.add("6. नोज टू चीक्स");
            titles.add("7. स्मूथ आउट स्माइल लाइन्स");
            titles.add("8. सरप्राईस मी");
        }

        adapter = new FacialExerciseAdapter(animationIds, timeValues, titles);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Setting the pool size for view type 0 to zero stops scrolled-off rows from being
        // recycled. With a view cache of 20 and only eight items, every row is kept in the cache.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        recyclerView.setAdapter(adapter);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The count is stored under "counterx" and reads as 0 when absent, so the first visit gets
        // counter 1. apply() writes the new value in the background.
        counter = sharedPreferences.getInt("counterx", 0);
        counter++;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("counterx", counter);
        editor.apply();
    }
}
