/*
 * Plays one exercise animation at a time from lists passed in the launching intent, all indexed
 * together: "animations" holds Lottie animation resource ids, "desc" holds durations in seconds
 * and "title" holds names. "index" gives the starting position. onCreate applies the stored
 * locale, loads a banner ad, starts the first animation looping and shows its duration and title.
 * next and prev move one item, reload and replay the animation and redraw the text, or show a
 * snackbar at either end.
 */
package studios.maxx.indiandiet.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class SingleItemWorkoutPreview extends AppCompatActivity {
    LottieAnimationView animationView;
    TextView descText;
    /**
     * Position shared by the three parallel lists. It has to stay below every list's size, so all
     * three extras need the same length.
     */
    private int currentIndex = 0;
    TextView workoutNameText;
    ArrayList<Integer> animationIds;
    ArrayList<String> titles;
    private AdView adView;
    ArrayList<Integer> durations;

    /**
     * Updates the application context's resources, not this activity's, with the stored language,
     * and runs before the layout is inflated.
     */
    private void applyLocale(Context context, String localeName) {

        Locale desiredLocale = new Locale(localeName);
        Locale.setDefault(desiredLocale);
        Configuration conf = new Configuration();
        conf.locale = desiredLocale;
        context = Extendit.getAppContext();
        context.getResources().updateConfiguration(conf, Extendit.getAppContext().getResources().getDisplayMetrics());

    }

    public void finishx(View view) {
        finish();
    }

    /**
     * Stops at the last index (size - 1) rather than wrapping; for example, with 5 items and index
     * 4, it shows the end message.
     */
    public void next(View view) {
        if (currentIndex != animationIds.size() - 1) {
            currentIndex++;
            // A new animation is loaded from the resource id at the new index, and playAnimation
            // then starts it.
            animationView.setAnimation(animationIds.get(currentIndex));
            animationView.playAnimation();
            // With a duration of 45, this shows the repeat_text string followed by " 45 Seconds".
            descText.setText(getString(R.string.repeat_text) + " " + String.valueOf(durations.get(currentIndex) + " Seconds"));
            String titleText = getString(R.string.previewtext) + " " + titles.get(currentIndex).toUpperCase();
            workoutNameText.setText(titleText);
        } else {
            Snackbar.make(findViewById(R.id.container), PreferenceStore.getString("lang", "en").equals("en") ? "It was the last one !" : "आखरी एक्सरसाइज यही हे!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        PreferenceStore.initialize(this);
        if (PreferenceStore.getString("lang", "en").equals("en")) {
            applyLocale(Extendit.getAppContext(), "en");
        } else {
            applyLocale(Extendit.getAppContext(), "hi");
        }
        setContentView(R.layout.activity_single_item_workout_preview);
        // Selecting the title view lets it scroll when its layout uses marquee ellipsizing.
        findViewById(R.id.workoutName).setSelected(true);
        animationIds = new ArrayList<>();
        durations = new ArrayList<>();
        titles = new ArrayList<>();
        animationView = findViewById(R.id.animationView);
        descText = findViewById(R.id.desc);
        workoutNameText = findViewById(R.id.workoutName);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // These replace the empty lists built above. If an extra is absent, the getter returns
        // null and the first get below throws.
        animationIds = getIntent().getIntegerArrayListExtra("animations");
        durations = getIntent().getIntegerArrayListExtra("desc");
        currentIndex = getIntent().getIntExtra("index", 0);
        titles = getIntent().getStringArrayListExtra("title");

        animationView.setAnimation(animationIds.get(currentIndex));
        // Looping is switched on only here; next and prev just swap the animation and play it.
        animationView.loop(true);
        animationView.playAnimation();
        descText.setText(getString(R.string.repeat_text) + " " + String.valueOf(durations.get(currentIndex) + " Seconds"));
        String titleText = getString(R.string.previewtext) + " " + titles.get(currentIndex).toUpperCase();
        workoutNameText.setText(titleText);
    }

    /**
     * Mirror of next: it stops at index 0 instead of wrapping to the end.
     */
    public void prev(View view) {
        if (currentIndex > 0) {
            currentIndex--;
            animationView.setAnimation(animationIds.get(currentIndex));
            animationView.playAnimation();
            descText.setText(getString(R.string.repeat_text) + " " + String.valueOf(durations.get(currentIndex)) + " Seconds");
            String titleText = getString(R.string.previewtext) + " " + titles.get(currentIndex).toUpperCase();
            workoutNameText.setText(titleText);
        } else {
            Snackbar.make(findViewById(R.id.container), PreferenceStore.getString("lang", "en").equals("en") ? "It was the first one !" : "प्रथम एक्सरसाइज यही हे!", Snackbar.LENGTH_LONG).show();
        }
    }

}
