/*
 * Shows a list of eighteen facial exercises, passes them to the workout screen, and may show an
 * interstitial ad when the user backs out. onCreate applies the stored language, inflates the
 * layout and takes the shared interstitial from InterstitialAdHelper. It then fills three parallel
 * lists (drawable ids, durations, titles), binds them to a vertical RecyclerView and increments an
 * opening count kept in default SharedPreferences under "counterx". NextActivityx forwards the
 * lists to FacialWorkout as intent extras, and onBackPressed reads the count to decide on the ad.
 * FacialListExpert reads and writes the same key, so opening either screen advances it.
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


public class FacialList extends AppCompatActivity {

    /**
     * Drawable ids per exercise; index i lines up with times and titles at index i.
     */
    ArrayList<Integer> animationIds;
    ArrayList<Integer> times;
    ArrayList<String> titles;
   /**
    * Taken from InterstitialAdHelper in onCreate and may be null, which onBackPressed checks
    * before use.
    */
   private InterstitialAd interstitialAd;
    /**
     * onCreate overwrites this with the stored count plus one, so the initializer value is not
     * what onBackPressed sees.
     */
    int launchCounter = 1;
    private SharedPreferences prefs;
    /**
     * Sets the default locale and updates the base context's resource configuration, so later
     * resource lookups use lang.
     */
    private void setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
   }

    /**
     * Sends the three lists under the keys "animations", "time" and "title". A receiver must read
     * the same keys and types: integer lists for the first two and a string list for the last.
     */
    public void NextActivityx(View w) {
        Intent intent = new Intent(FacialList.this, FacialWorkout.class);
        intent.putIntegerArrayListExtra("animations", animationIds);
        intent.putIntegerArrayListExtra("time", times);
        intent.putStringArrayListExtra("title", titles);
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // Show an interstitial on every fourth opening of this screen, if one is ready
        if(launchCounter % 4 == 0 && interstitialAd != null && interstitialAd.isLoaded()){
            // Finishing is left to the listener callbacks below instead of happening here, so the
            // activity stays open while the ad is on screen.
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Once the ad closes, a new interstitial is requested through the helper, then
                    // the screen finishes.
                    super.onAdClosed();
                    InterstitialAdHelper.loadInterstitialAd(FacialList.this);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // On a reported load failure the screen still finishes, and no further ad is
                    // requested.
                    super.onAdFailedToLoad(i);
                    finish();
                }
            });

        } else {
            // The count is not a multiple of 4, or no ad is loaded: finish at once, without the
            // default super.onBackPressed handling.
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
        setContentView(R.layout.activity_facial_list);

               interstitialAd = InterstitialAdHelper.getInterstitialAd();
        animationIds = new ArrayList<Integer>();
        times = new ArrayList<>();
        titles = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        // Eighteen drawables. times and titles below must add eighteen entries each in this order,
        // or the lists fall out of step.
        animationIds.add(R.drawable.tough_kiss);
        animationIds.add(R.drawable.sharpen_nose);
        animationIds.add(R.drawable.jowl_buster);
        animationIds.add(R.drawable.blowfish);
        animationIds.add(R.drawable.firm_up_soggy_cheeks);
        animationIds.add(R.drawable.check_sculptor);
        animationIds.add(R.drawable.handy_face_lift);
        animationIds.add(R.drawable.lip_tuck);
        animationIds.add(R.drawable.nose_to_cheeks);
        animationIds.add(R.drawable.smooth_out_smile_lines);
        animationIds.add(R.drawable.eyebrow_lift);
        animationIds.add(R.drawable.horizontal_wrinkles);
        animationIds.add(R.drawable.lion_pose);
        animationIds.add(R.drawable.relax_eye_muscles);
        animationIds.add(R.drawable.the_owl);
        animationIds.add(R.drawable.tighten_eye_area);
        animationIds.add(R.drawable.wrinkle_relaxer);
        animationIds.add(R.drawable.surprise_me);

        // Every exercise gets 15, giving 18 × 15 = 270 in total.
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);
        times.add(15);

       // Titles carry a 1-based position prefix. Titles 2 to 18 in the English branch reuse the
       // resource names with their underscores, and the else branch lists the same exercises in
       // the same order.
       if(PreferenceStore.getString("lang", "en").equalsIgnoreCase("en")) {
           titles.add("1. tough kiss");
           titles.add("2. sharpen_nose");
           titles.add("3. jowl_buster");
           titles.add("4. blowfish");
           titles.add("5. firm_up_soggy_cheeks");
           titles.add("6. check_sculptor");
           titles.add("7. handy_face_lift");
           titles.add("8. lip_tuck");
           titles.add("9. nose_to_cheeks");
           titles.add("10. smooth_out_smile_lines");
           titles.add("11. eyebrow_lift");
           titles.add("12. horizontal_wrinkles");
           titles.add("13. lion_pose");
           titles.add("14. relax_eye_muscles");
           titles.add("15. the_owl");
           titles.add("16. tighten_eye_area");
           titles.add("17. wrinkle_relaxer");
           titles.add("18. surprise_me");
       } else {
           titles.add("1. टफ किस");
           titles.add("2. शार्पन नोज");
           titles.add("3. जोवल बस्टर");
           titles.add("4. \u092c\u094d\u0932\u094b\u0935\u094d\u092b\u093f\u0936");
           titles.add("5. फर्म उप सोग्गी चीक्स");
           titles.add("6. चेक स्कुल्प्टर");
           titles.add("7. हैंडी फेस लिफ्ट");
           titles.add("8. लिप टक");
           titles.add("9. नोज टू चीक्स");
           titles.add("10. स्मूथ आउट स्माइल लाइन्स");
           titles.add("11. आय्ब्रो लिफ्ट");
           titles.add("12. हॉरिजॉन्टल रिंकल्स");
           titles.add("13. \u0932\u093e\u092f\u0928 \u092a\u094b\u095b");
           titles.add("14. रिलैक्स आय मसल");
           titles.add("15. द ओवल");
           titles.add("16. टायटन ऑय एरिया");
           titles.add("17. रिंकल रेलाक्सेर");
           titles.add("18. सरप्राईस मी");

       }
       adapter = new FacialExerciseAdapter(animationIds, times, titles);
        // A cache of 20 exceeds the 18 rows, so every row can stay cached once created.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
        // View type 0, the default type, keeps no pooled views, so rows leaving the cache are
        // dropped rather than rebound.
        viewPool.setMaxRecycledViews(0,0);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The count is bumped on every onCreate, including recreation after a configuration
        // change, because savedInstanceState is not consulted.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        launchCounter = prefs.getInt("counterx", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // Example: a stored 3 becomes 4 and is saved, so the next back press shows an ad if one is
        // loaded. A first opening reads 0 and stores 1. apply() writes in the background, but the
        // field already holds the new value.
        launchCounter = launchCounter + 1;
        editor.putInt("counterx", launchCounter);
        editor.apply();


    }
}
