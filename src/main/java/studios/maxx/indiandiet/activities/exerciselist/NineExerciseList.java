/*
 * Builds a scrollable list of fourteen exercises for one workout and hands it to a WorkoutAdapter.
 * onCreate first applies the language stored under "lang" to the resources, then inflates the
 * layout. It fills three parallel lists (animation resource ids, durations, titles) in the same
 * order and attaches them to a vertical RecyclerView. NextActivityx opens TenMinWorkout, but the
 * lists built here reach only the adapter.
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
import studios.maxx.indiandiet.activities.workoutactivity.TenMinWorkout;
import studios.maxx.indiandiet.utils.PreferenceStore;


public class NineExerciseList extends AppCompatActivity {

    /**
     * Raw resource ids of the exercise animations; entry i describes the same exercise as times
     * entry i and titles entry i.
     */
    ArrayList<Integer> animationIds;
    ArrayList<Integer> times;
    ArrayList<String> titles;
    /**
     * Sets the process default locale and rewrites the base context's resource configuration, so
     * later resource lookups resolve against lang.
     */
    private void setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }
    /**
     * The public single-View-argument signature is the form an android:onClick layout attribute
     * requires. It starts TenMinWorkout with no extras, so that screen receives none of the lists
     * built here.
     */
    public void NextActivityx(View w) {
        Intent intent = new Intent(NineExerciseList.this, TenMinWorkout.class);
        startActivity(intent);


    }
    WorkoutAdapter adapter;
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw beyond the screen insets, so content can extend under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        PreferenceStore.initialize(this);
        // Any stored value other than exactly "en" selects the "hi" locale; "en" is used when
        // nothing is stored.
        String selectedLang = PreferenceStore.getString("lang", "en");
        if(selectedLang.equals("en")){
            setLocale(Extendit.getContext(),"en");
        }else{
            setLocale(Extendit.getContext(),"hi");
        }
        // Inflated only after setLocale, so string resources referenced by the layout come from
        // the chosen language.
        setContentView(R.layout.activity_nine_exercise_list);

        animationIds = new ArrayList<Integer>();
        times = new ArrayList<>();
        titles = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        // Fourteen animations. times and titles below add exactly fourteen entries each in this
        // same order, and all three must change together when an exercise is added or removed.
        animationIds.add(R.raw.warm_up_guy);
        animationIds.add(R.raw.reverse_crunches);
        animationIds.add(R.raw.inchworm);
        animationIds.add(R.raw.boat_hold_leg_flutters);
        animationIds.add(R.raw.cobra_woman);
        animationIds.add(R.raw.crab_toe_touches);
        animationIds.add(R.raw.bulgarian_split_squat_jump_right_woman);
        animationIds.add(R.raw.wide_pushup_woman);
        animationIds.add(R.raw.spiderman_pushup_woman);
        animationIds.add(R.raw.decline_wide_push_up);
        animationIds.add(R.raw.openbooks_woman);
        animationIds.add(R.raw.tricep_curls_woman);
        animationIds.add(R.raw.plank_low_to_high);
        animationIds.add(R.raw.side_plank_woman);




        // The first five exercises, warm up through cobra, get 25 each. The other nine get 35, 40,
        // 35, 35, 35, 30, 30, 30, 30, which makes 125 + 180 + 120 = 425 in total.
        times.add(25);
        times.add(25);
        times.add(25);
        times.add(25);
        times.add(25);

        times.add(35);
        times.add(40);
        times.add(35);
        times.add(35);
        times.add(35);
        times.add(30);
        times.add(30);
        times.add(30);
        times.add(30);

        // Each title carries its 1-based position as a prefix; the else branch lists the same
        // fourteen exercises in the same order in the other language.
        if(PreferenceStore.getString("lang", "en").equalsIgnoreCase("en")) {
            titles.add("1. warm up");
            titles.add("2. reverse crunches");
            titles.add("3. inchworm");
            titles.add("4. boat hold leg flutters");
            titles.add("5. cobra");
            titles.add("6. crab toe touches");
            titles.add("7. bulgarian split squat jump right");
            titles.add("8. wide push up");
            titles.add("9. spider man push up ");
            titles.add("10. decline wide push up");
            titles.add("11. open books ");
            titles.add("12. triceps curls ");
            titles.add("13. plank low to high");
            titles.add("14. side plank ");
        } else {
            titles.add("1. वार्म उप");
            titles.add("२. रिवर्स क्रंच");
            titles.add("3. इंच वर्म");
            titles.add("4. बोट होल्ड लेग फ्लुत्टर");
            titles.add("5. कोबरा");
            titles.add("6.  क्रैब टोइ टचेस");
            titles.add("7. स्प्लिट स्कोट जम्प");
            titles.add("8. वाइड पुश उप");
            titles.add("9. स्पाइडर मैन पुश उप");
            titles.add("10. डिक्लाइन वाइड पुश उप");
            titles.add("11. ओपन बुक्स");
            titles.add("12. ट्राइसेप्स कर्ल्स");
            titles.add("13. प्लैंक लोव टू हाई");
            titles.add("14. साइड प्लैंक ");

        }
        adapter = new WorkoutAdapter(animationIds, times, titles);
        // Up to 20 off-screen rows are cached, which is more than the 14 items, so every row can
        // stay cached once created.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
        // Keeps zero recycled views for view type 0, the type RecyclerView uses when an adapter
        // does not override getItemViewType. Rows that leave the cache are therefore dropped
        // rather than rebound.
        viewPool.setMaxRecycledViews(0,0);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);


    }
}
