/*
 * Builds the longer workout list screen: seventeen exercises, each with a Lottie animation
 * resource, a duration in seconds and a numbered English or Hindi title, handed to WorkoutAdapter
 * for a vertical RecyclerView. The saved "lang" preference is read twice in onCreate, first to set
 * the app locale before the layout is inflated and then to choose the title language.
 * NextActivityx moves on to the FifteenWorkout screen.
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
import studios.maxx.indiandiet.activities.workoutactivity.FifteenWorkout;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class FourtinExerciseList extends AppCompatActivity {

    /**
     * Filled in onCreate as parallel lists; position i in each must describe the same exercise,
     * because WorkoutAdapter indexes all three with one position.
     */
    ArrayList<Integer> imageIds;
    ArrayList<Integer> durations;
    ArrayList<String> titles;
    RecyclerView recyclerView;
    WorkoutAdapter adapter;

    /**
     * Builds a Locale from the code, makes it the JVM default and writes it into the base
     * context's resources, so resources loaded afterwards resolve for that language.
     */
    private void setAppLocale(Context context,String localeCode){
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

    }



    /**
     * Takes a View so it fits a click-handler signature; it only starts FifteenWorkout, without
     * extras.
     */
    public void NextActivityx(View view) {
        Intent intent=new Intent(this,FifteenWorkout.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window lay out past the screen bounds, so content can extend under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The store has to be initialized before the getString calls below read from it.
        PreferenceStore.initialize(this);
        // Only the exact value "en", which is also the default when nothing is stored, keeps
        // English; any other stored value switches the locale to Hindi.
        if(PreferenceStore.getString("lang","en").equals("en")){
            setAppLocale(Extendit.getAppContext(),"en");
        }else{
            setAppLocale(Extendit.getAppContext(),"hi");
        }
        // The locale is applied before setContentView so the inflated layout picks up resources
        // for that language.
        setContentView(R.layout.activity_fourtin_exercise_list);
        imageIds = new ArrayList<>();
        durations = new ArrayList<>();
        titles = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        imageIds.add(R.raw.warm_up_guy);
        imageIds.add(R.raw.squat_kick);
        imageIds.add(R.raw.step_up_on_chair);
        imageIds.add(R.raw.jumping_jack);
        imageIds.add(R.raw.bulgarian_split_squat_jump_right_woman);
        imageIds.add(R.raw.jumping_lunges_woman);
        imageIds.add(R.raw.bridge_woman);
        imageIds.add(R.raw.cobra_woman);
        imageIds.add(R.raw.boat_hold_leg_flutters);
        imageIds.add(R.raw.buttkicks_woman);
        imageIds.add(R.raw.side_hip_abduction_woman);
        imageIds.add(R.raw.russian_twists);
        imageIds.add(R.raw.crab_toe_touches);
        imageIds.add(R.raw.openbooks_woman);
        imageIds.add(R.raw.wide_pushup_woman);
        imageIds.add(R.raw.decline_wide_push_up);
        imageIds.add(R.raw.side_plank_woman);

        // One duration per image in the same order: rows 1 to 4 run 45 s, rows 5 to 7 run 35 s,
        // and the seventeen values add up to 690 s.
        durations.add(45);
        durations.add(45);
        durations.add(45);
        durations.add(45);
        durations.add(35);
        durations.add(35);
        durations.add(35);
        durations.add(45);
        durations.add(45);
        durations.add(45);
        durations.add(45);
        durations.add(45);
        durations.add(30);
        durations.add(45);
        durations.add(30);
        durations.add(30);
        durations.add(45);
        // Each branch adds seventeen titles in image order, numbered from 1 so the visible number
        // is position plus one.
        if (PreferenceStore.getString("lang", "en").equalsIgnoreCase("en")) {
            titles.add("1. warm up");
            titles.add("2. squat kick");
            titles.add("3. step up on chair");
            titles.add("4. jumping jack");
            titles.add("5. bulgarian split squat jump right");
            titles.add("6. jumping lunges");
            titles.add("7. bridge");
            titles.add("8. cobra");
            titles.add("9. boat hold leg flutters");
            titles.add("10. butt kicks ");
            titles.add("11. side hip abduction");
            titles.add("12. russian twists ");
            titles.add("13. crab toe touches ");
            titles.add("14. open books");
            titles.add("15. wide push up");
            titles.add("16. decline wide push up");
            titles.add("17. side plank ");
        } else {
            titles.add("१. वार्म उप");
            titles.add("२. स्क्वाट किक");
            titles.add("३. स्टेप उप ओन चेयर");
            titles.add("४. जपिंग जैक");
            titles.add("5. स्प्लिट स्कोट जम्प");
            titles.add("6. जुम्पिंग लन्गेस");
            titles.add("7. ब्रिज");
            titles.add("8. कोबरा");
            titles.add("9. बोट होल्ड लेग फ्लुत्टर");
            titles.add("10. बट किक्स ");
            titles.add("11. साइड हिप अबडक्षण");
            titles.add("12. रस्सियन ट्विस्ट ");
            titles.add("13. क्रैब टोइ टचेस ");
            titles.add("14. ओपन बुक्स");
            titles.add("15. वाइड पुश उप");
            titles.add("16. डिक्लाइन वाइड पुश उप");
            titles.add("17. साइड प्लैंक ");
        }
        adapter = new WorkoutAdapter(imageIds, durations, titles);
        // Up to 20 off-screen rows stay cached, more than the 17 rows here, so a row scrolled back
        // into view reuses its bound view without rebinding.
        recyclerView.setItemViewCacheSize(20);
        // Passing true tells RecyclerView that adapter changes do not change its own size, so it
        // can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Setting the pool limit for view type 0, the adapter's only view type, to zero keeps
        // views out of the shared pool, so a row leaving the cache is discarded and a new one is
        // inflated when needed.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

}
