/*
 * Runs the home dashboard. onCreate applies the stored "lang" value, inflates the layout, starts
 * ads and the rate prompt, and binds the summary text views; onStart and onResume then fill those
 * views from PreferenceStore values and WeightTracker. Handlers that take a View open the other
 * screens, and openDiet goes through a one-time diet chooser whose answer is saved under
 * "diettype". PreferenceStore.initialize runs first in onCreate because the locale choice right
 * after it already reads the store.
 */
package studios.maxx.indiandiet.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.kobakei.ratethisapp.RateThisApp;

import java.util.Locale;
import java.util.Objects;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.WeightTracker;
import studios.maxx.indiandiet.tabs.PedometerBMI;
import studios.maxx.indiandiet.utils.InterstitialAdHelper;
import studios.maxx.indiandiet.utils.PreferenceStore;

@SuppressWarnings("deprecation")
public class BaseActivity extends AppCompatActivity {
    /**
     * Returns the stored calorie total, or 0 when nothing has been saved yet; getExerciseCount
     * below follows the same rule for the exercise count.
     */
    private Long getCalorie() {
        return PreferenceStore.getLong("calorie", 0L);
    }
    private int getExerciseCount() {
        return PreferenceStore.getInt("exercisecount", 0);
    }

    /**
     * These stay null until bindViews runs after setContentView, which is why onResume rebinds
     * when weightLossView is still missing.
     */
    private TextView weightLossView,  timeSpentView, caloriesView, exercisesView, getStartedView;

    /**
     * findViewById searches the layout already set, so this must follow setContentView. It also
     * sets the continue label, because that needs getStartedView bound.
     */
    private void bindViews() {
        weightLossView = findViewById(R.id.weightloss);
        timeSpentView = findViewById(R.id.timespent);
        caloriesView = findViewById(R.id.colories);
        exercisesView = findViewById(R.id.exercises);
        getStartedView = findViewById(R.id.getstarted);
        updateContinueLabel();
    }
    private void updateTimeSpent() {
        // Stored time is in milliseconds
        long totalSeconds = PreferenceStore.getLong("timespent", 0L) / 1000;
        // Integer division truncates at each step: 150000 ms gives 150 s and then 2 minutes, shown
        // as "2 Mins".
        long totalMinutes = totalSeconds / 60;
        timeSpentView.setText(String.valueOf((int) totalMinutes) + " Mins");
    }

    /**
     * The label changes only once some exercise time is recorded; at 0 the layout's own text
     * stays. "en" gives the English label, and any other language value gives the Hindi one.
     */
    private void updateContinueLabel() {
        if (PreferenceStore.getLong("timespent", 0L) != 0) {
            if (PreferenceStore.getString("lang", "en").equals("en")) {
                getStartedView.setText("Continue Your Exercise");
            } else {
                getStartedView.setText("अपनी एक्सरसाइज जारी रखे");
            }
        }
    }
    /**
     * Sets the JVM default locale and pushes it into the application context's resources, so
     * strings looked up afterwards come out in that language.
     */
    private void setLocale(Context context, String langString) {
        Locale locale = new Locale(langString);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Objects.requireNonNull(Extendit.getAppContext()).getResources().updateConfiguration(config, Extendit.getAppContext().getResources().getDisplayMetrics());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        PreferenceStore.initialize(this);
        InterstitialAdHelper.loadInterstitialAd(this);

        // This runs before setContentView so the inflated layout reads its strings in the chosen
        // language. Any stored value other than "en" selects Hindi.
        if (PreferenceStore.getString("lang", "en").equals("en")) {
            setLocale(Extendit.getAppContext(), "en");
        } else {
            setLocale(Extendit.getAppContext(), "hi");
        }


        setContentView(R.layout.activity_base);

        MobileAds.initialize(this,  getResources().getString(R.string.admobappid));

        // Rate dialog: shown after 7 days or 15 launches
        RateThisApp.onCreate(this);
        RateThisApp.Config rateConfig = new RateThisApp.Config(7, 15);
        rateConfig.setTitle(R.string.titlerate);
        rateConfig.setMessage(R.string.messagerate);
        rateConfig.setYesButtonText(R.string.okrate);
        rateConfig.setNoButtonText(R.string.ratecancel);
        rateConfig.setCancelButtonText(R.string.ratelater);
        RateThisApp.init(rateConfig);
        RateThisApp.showRateDialogIfNeeded(this);

        // Binding comes last, once the layout exists.
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    	// The catch also absorbs an empty weight string, since substring(0,1) on "" throws; the
    	// weight view then keeps its previous text.
    	try {
            caloriesView.setText( getCalorie() + " kc");
            exercisesView.setText(String.valueOf(getExerciseCount()));
            String weightLoss = WeightTracker.getWeightChange(this);
            if(weightLossView == null) {
                bindViews();
            }
            // The first character picks the display. "-2.5" becomes "-2.5KG" in green, "+1.0"
            // becomes "+1.0KG" in magenta, "0" shows "--", and any other string leaves the view
            // unchanged.
            if (weightLoss.substring(0,1).equalsIgnoreCase("-")) {
                weightLossView.setText(weightLoss + "KG");
                weightLossView.setTextColor(Color.GREEN);
            } else if(weightLoss.substring(0,1).equalsIgnoreCase("+")) {
                weightLossView.setText(weightLoss + "KG");
                weightLossView.setTextColor(getResources().getColor(R.color.magenta));
            }else if(weightLoss.equalsIgnoreCase("0")) {
                weightLossView.setText("--");
            }
    	} catch (Exception e) {
    		
    	}
    	
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The minutes refresh every time the screen becomes visible, so time recorded elsewhere
        // shows on return.
        updateTimeSpent();
    }

    public void FacialActivityx(View vx) {
        startActivity(new Intent(this, FacialActivity.class));
    }
    /**
     * OpenBmi and bmiActivity both open the same PedometerBMI screen.
     */
    public void OpenBmi(View vx) {
        startActivity(new Intent(this, PedometerBMI.class));
    }
    public void powerActivity(View vx) {
        startActivity(new Intent(this, PowerActivity.class));
    }
    public void bmiActivity(View vx) {
        startActivity(new Intent(this, PedometerBMI.class));
    }
    
    public void yogaact(View vx) {
    	startActivity(new Intent(this, YogaActivity.class));
    }
    /**
     * Matching ignores case. "veg" and "nonveg" both go straight to MainActivity, an unset value
     * reads as "none" and shows the chooser, and any other stored value does nothing.
     */
    public void openDiet(View view) {
        if (PreferenceStore.getString("diettype", "none").equalsIgnoreCase("veg")) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (PreferenceStore.getString("diettype", "none").equalsIgnoreCase("nonveg")) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (PreferenceStore.getString("diettype", "none").equalsIgnoreCase("none")) {
            showDietDialog();
        }
    }
    /**
     * Builds a bottom-anchored dialog with no background dim. Each button saves its choice,
     * dismisses the dialog and opens MainActivity, so later openDiet calls skip the dialog.
     */
    private void showDietDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        View mView = getLayoutInflater().inflate(R.layout.set_diettype, null);

        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_NOT_TOUCH_MODAL keeps the dialog window touch-modal, so taps outside it do
        // not pass to the activity behind.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wlp.dimAmount = 0f;
        window.setAttributes(wlp);


        Button vegButton = mView.findViewById(R.id.vegdiet);

        Button nonVegButton = mView.findViewById(R.id.nonvegdiet);

        vegButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PreferenceStore.putString("diettype","veg");

                dialog.dismiss();
                startActivity(new Intent(BaseActivity.this, MainActivity.class));


            }
        });

        nonVegButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceStore.putString("diettype","nonveg");

                dialog.dismiss();
                startActivity(new Intent(BaseActivity.this, MainActivity.class));
            }
        });


        // A dialog cannot be shown on an activity whose window is going away, so the call is
        // skipped while finishing; any exception from show is dropped.
        if(!isFinishing()){
            try {
                dialog.show();
            } catch (Exception e) {
            }
        }
    }
    public void openSettings(View vx) {
        startActivity(new Intent(this, SettingsAct.class));
    }
    /**
     * Sends a plain-text promotional message with an empty subject through the system chooser; a
     * failure to start it is ignored.
     */
    public void shareLink(View vx) {
        try {
        Intent shareItn = new Intent(Intent.ACTION_SEND);
        shareItn.setType("text/plain");
        String shareBody = "From weight loss + Diet chart to muscles and to the facial workouts, we are complete home workout app ! Download Get.fit app today : https://play.google.com/store/apps/details?id=com.example.homeworkout";
        shareItn.putExtra(Intent.EXTRA_TEXT, shareBody);
        String shareSub = "";
        shareItn.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        startActivity(Intent.createChooser(shareItn, "Share Using"));
        } catch (Exception e) {
        }
    }
}
