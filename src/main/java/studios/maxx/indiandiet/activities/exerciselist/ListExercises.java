/*
 * Sets up the shorter workout list screen: ten exercises with Lottie animation resources,
 * durations in seconds and numbered English or Hindi titles, shown through WorkoutAdapter in a
 * vertical RecyclerView. The stored "lang" preference decides both the locale applied before the
 * layout is inflated and which title set is added. NextActivityx continues to SevenWorkout.
 */
package studios.maxx.indiandiet.activities.exerciselist;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.adapters.WorkoutAdapter;
import studios.maxx.indiandiet.activities.workoutactivity.SevenWorkout;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class ListExercises extends AppCompatActivity {

    /**
     * Parallel lists filled in onCreate, where index i in each belongs to the same exercise, since
     * WorkoutAdapter reads all three at one position.
     */
    ArrayList<Integer> imageIds;
    ArrayList<Integer> durations;
    ArrayList<String> titles;
    RecyclerView recyclerView;
    WorkoutAdapter adapter;

    /**
     * Makes the chosen Locale the JVM default and writes it into the base context's resource
     * configuration, so resources loaded afterwards use that language.
     */
    private void setAppLocale(Context context,String localeCode){
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

    }



    /**
     * Takes a View as click handlers do and starts SevenWorkout with no extras.
     */
    public void NextActivityx(View view) {
        Intent intent=new Intent(this,SevenWorkout.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
       // Initialized first, because the getString calls below read from it.
       PreferenceStore.initialize(this);
       // Only the exact string "en", also the default when nothing is stored, keeps English; every
       // other value applies Hindi.
       if(PreferenceStore.getString("lang","en").equals("en")){
           setAppLocale(Extendit.getAppContext(),"en");
       }else{
           setAppLocale(Extendit.getAppContext(),"hi");
       }
        // Inflation comes after the locale change so the layout resolves resources for the chosen
        // language.
        setContentView(R.layout.activity_list_exercises);
        imageIds = new ArrayList<>();
        durations = new ArrayList<>();
        titles = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        imageIds.add(R.raw.warm_up_guy);
        imageIds.add(R.raw.jumping_jack);
        imageIds.add(R.raw.boat_hold_leg_flutters_woman);
        imageIds.add(R.raw.bridge_woman);
        imageIds.add(R.raw.buttkicks_woman);
        imageIds.add(R.raw.crab_toe_touches);
        imageIds.add(R.raw.jumping_lunges_woman);
        imageIds.add(R.raw.russian_twists);
        imageIds.add(R.raw.tricep_curls_woman);
        imageIds.add(R.raw.plank_low_to_high);

        // Ten durations in image order; the rows total 270 s, with crab toe touches the longest at
        // 40 s.
        durations.add(20);
        durations.add(20);
        durations.add(20);
        durations.add(20);
        durations.add(30);
        durations.add(40);
        durations.add(30);
        durations.add(30);
        durations.add(30);
        durations.add(30);
        // Both branches add ten titles in image order, so the title at position i always matches
        // image i.
        if (PreferenceStore.getString("lang", "en").equalsIgnoreCase("en")) {
            titles.add("1. warm up");
            titles.add("2. jumping jack");
            titles.add("3. boat hol leg flutter");
            titles.add("4. bridge");
            titles.add("5. butt kicks");
            titles.add("6. crab toe touches");
            titles.add("7. jumping lunges");
            titles.add("8. russian twists");
            titles.add("9. tricep curls");
            titles.add("10. plank low to high");
        }else {
            titles.add("१. वार्म उप");
            titles.add("2. जपिंग जैक");
            titles.add("3. बोट होल्ड लेग फ्लुत्टर");
            titles.add("4. ब्रिज");
            titles.add("5. बट किक्स");
            titles.add("6. क्रैब टोइ टचेस");
            titles.add("7. जुम्पिंग लन्गेस");
            titles.add("8. रस्सियन ट्विस्ट");
            titles.add("9. ट्राइसेप्स कर्ल्स");
            titles.add("10. प्लैंक लोव टू हाई");
        }
        adapter = new WorkoutAdapter(imageIds, durations,titles);
        // A 20-row cache exceeds the ten rows here, so rows scrolled back into view are reused as
        // bound rather than rebound.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // View type 0 is the adapter's only type; a zero pool limit means views dropped from the
        // cache are not kept for reuse, and new rows are inflated instead.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Only defers to the superclass; the list built in onCreate is not refreshed here.
        super.onResume();
    }
}
