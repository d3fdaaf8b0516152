/*
 * Shows a shorter list of seven facial exercises, eyebrow lift through wrinkle relaxer, and
 * follows the same flow as FacialList. That flow applies the stored language, builds parallel
 * lists of drawable ids, durations and titles, binds them to a vertical RecyclerView and passes
 * them to FacialWorkout from NextActivityx. The opening count is stored under the same "counterx"
 * key as FacialList. This screen shows the ad when that shared count is a multiple of 3 rather
 * than 4.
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


public class FacialListExpert extends AppCompatActivity {

    ArrayList<Integer> animationIds;
    ArrayList<Integer> times;
    ArrayList<String> titles;
    /**
     * Taken from InterstitialAdHelper in onCreate and may be null, which onBackPressed checks.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced in onCreate by the stored shared count plus one.
     */
    int launchCounter = 1;
    private SharedPreferences prefs;
    /**
     * Sets the default locale and updates the base context's resource configuration, so later
     * lookups use lang.
     */
    private void setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
   }

    /**
     * Sends the lists under "animations", "time" and "title", the same keys and types FacialList
     * uses for FacialWorkout.
     */
    public void NextActivityx(View w) {
        Intent intent = new Intent(FacialListExpert.this, FacialWorkout.class);
        intent.putIntegerArrayListExtra("animations", animationIds);
        intent.putIntegerArrayListExtra("time", times);
        intent.putStringArrayListExtra("title", titles);
        startActivity(intent);

    }
    @Override
    public void onBackPressed() {
        // Show an interstitial on every third opening of this screen, if one is ready
        if(launchCounter % 3 == 0 && interstitialAd != null && interstitialAd.isLoaded()){
            // Finishing is left to the listener callbacks, so the screen stays open while the ad
            // shows.
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // After the ad closes, a new interstitial is requested through the helper,
                    // then the screen finishes.
                    super.onAdClosed();
                    InterstitialAdHelper.loadInterstitialAd(FacialListExpert.this);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A reported load failure still finishes the screen, with no new request.
                    super.onAdFailedToLoad(i);
                    finish();
                }
            });

        } else {
            // The count is not a multiple of 3, or no ad is ready: finish at once, without
            // super.onBackPressed.
            this.finish();
        }
    }

    FacialExerciseAdapter adapter;
    RecyclerView recyclerView;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Lets the window draw beyond the screen insets.
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
       PreferenceStore.initialize(this);
       // Any stored value other than exactly "en" selects the "hi" locale.
       String selectedLang = PreferenceStore.getString("lang", "en");
       if(selectedLang.equals("en")){
           setLocale(Extendit.getContext(),"en");
       }else{
           setLocale(Extendit.getContext(),"hi");
       }
        // Inflated after setLocale, so layout strings come from the chosen language.
        setContentView(R.layout.activity_facial_list_expert);
              interstitialAd = InterstitialAdHelper.getInterstitialAd();
        animationIds = new ArrayList<Integer>();
        times = new ArrayList<>();
        titles = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        // Seven drawables, the same as entries 11 to 17 of FacialList. times and titles must add
        // seven entries each in this order.
        animationIds.add(R.drawable.eyebrow_lift);
        animationIds.add(R.drawable.horizontal_wrinkles);
        animationIds.add(R.drawable.lion_pose);
        animationIds.add(R.drawable.relax_eye_muscles);
        animationIds.add(R.drawable.the_owl);
        animationIds.add(R.drawable.tighten_eye_area);
        animationIds.add(R.drawable.wrinkle_relaxer);

        // Each exercise gets 15, so 7 × 15 = 105 in total.
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);

        // Titles are renumbered from 1 for this shorter list; the else branch lists the same seven
        // exercises in the other language.
        if(PreferenceStore.getString("lang", "en").equalsIgnoreCase("en")) {
            titles.add("1. eyebrow_lift");
            titles.add("2. horizontal_wrinkles");
            titles.add("3. lion_pose");
            titles.add("4. relax_eye_muscles");
            titles.add("5. the_owl");
            titles.add("6. tighten_eye_area");
            titles.add("7. wrinkle_relaxer");
        } else {
            titles.add("1. आय्ब्रो लिफ्ट");
            titles.add("2. हॉरिजॉन्टल रिंकल्स");
            titles.add("3. \u0932\u093e\u092f\u0928 \u092a\u094b\u095b");
            titles.add("4. रिलैक्स आय मसल");
            titles.add("5. द ओवल");
            titles.add("6. टायटन ऑय एरिया");
            titles.add("7. रिंकल रेलाक्सेर");

        }
       adapter = new FacialExerciseAdapter(animationIds, times, titles);
        // A cache of 20 exceeds the 7 rows, so every row can stay cached once created.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
        // View type 0, the default type, keeps no pooled views.
        viewPool.setMaxRecycledViews(0,0);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // Same preferences file and key as FacialList, so openings of both screens add to one
        // count.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        launchCounter = prefs.getInt("counterx", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // Example: opening FacialList twice stores 2, and opening this screen then makes 3. A back
        // press here then shows an ad if one is loaded, while the same count in FacialList would
        // not.
        launchCounter = launchCounter + 1;
        editor.putInt("counterx", launchCounter);
        editor.apply();
    }
}
