/*
 * Runs a four-step yoga routine: each step shows a title, a description and a looping Lottie
 * animation while an on-screen countdown runs, and then a break dialog, and optionally an
 * instruction dialog, leads into the next step. Four parallel lists filled in onCreate are read
 * together at currentIndex, which advances only when an exercise countdown finishes. After the
 * last step it shows an interstitial ad if one is loaded, adds calories and the exercise count in
 * PreferenceStore, and opens WorkoutSuccess. A StopWatch times the visible period: it is started
 * in onStart, suspended and resumed with onPause and onResume, and added into "timespent" by
 * saveTimeSpent. The switch settings are stored in PreferenceStore and read back on creation.
 */
package studios.maxx.indiandiet.activities.workoutactivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.button.MaterialButton;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;
import ir.samanjafari.easycountdowntimer.CountDownInterface;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.time.StopWatch;
import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.WorkoutSuccess;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class YogaTraining extends AppCompatActivity {

    /**
     * Lottie raw resource ids, one per step; animations, durations, titles and descriptions are
     * parallel lists that must stay the same length, since each is read at currentIndex.
     */
    ArrayList<Integer> animations;
    /**
     * Seconds for each step's countdown, chosen in onCreate by quickMode; its size decides which
     * index counts as the last step.
     */
    ArrayList<Integer> durations;
    /**
     * Step being shown, from 0 to durations.size() - 1; it is incremented only in startCountdown's
     * onFinish, just before the break dialog.
     */
    int currentIndex = 0;
    TextView titleView;
    TextView descView;
    EasyCountDownTextview timerView;
    LottieAnimationView animationView;
    SwitchCompat instrSwitch;
    Boolean showInstructions = true;
    SwitchCompat longBreakSwitch;
    /**
     * Length of the break countdown: 10 when the long-break switch is on, otherwise 5. It is read
     * each time a break dialog is built, so a change takes effect at the next break.
     */
    int breakSeconds = 5;
    SwitchCompat soundsSwitch;
    /**
     * Set from the "quick" Intent extra in onCreate; it selects the shorter durations and
     * descriptions.
     */
    boolean quickMode = false;
    boolean soundsEnabled = true;
    ArrayList<String> titles;
    ArrayList<String> descriptions;

    StopWatch stopwatch;
    private InterstitialAd interstitialAd;
    SimpleExoPlayer player;
    /**
     * Duration passed to the latest startCountdown, kept so onResume can start the exercise timer
     * again.
     */
    int currentTimerSeconds;
    /**
     * Becomes true on the first tick of the exercise countdown and false when it finishes;
     * onResume restarts the timer only while it is true.
     */
    boolean timerTicking = false;
    // The countdown of the break or instruction dialog on screen; held while the activity is
    // paused, so no exercise starts unseen.
    EasyCountDownTextview dialogTimer;

    /**
     * Adds the number of steps (titles.size(), 4 here) to the stored "exercisecount"; for example,
     * a stored 8 becomes 12.
     */
    private void addExerciseCount() {
        PreferenceStore.putInt("exercisecount", PreferenceStore.getInt("exercisecount", 0) + titles.size());
    }

    /**
     * Each listener writes its preference and updates the matching field together. onCreate calls
     * this last, after the switches were set from storage, so those setChecked calls don't fire
     * the listeners.
     */
    private void setupSwitchListeners() {

        instrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PreferenceStore.putBoolean("instr", true);
                    showInstructions = true;
                } else {
                    PreferenceStore.putBoolean("instr", false);
                    showInstructions = false;
                }
            }
        });

        longBreakSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    PreferenceStore.putBoolean("lngbrk", true);
                    breakSeconds = 10;
                } else {
                    PreferenceStore.putBoolean("lngbrk", false);
                    breakSeconds = 5;
                }
            }
        });


        soundsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                PreferenceStore.putBoolean("sounds", isChecked);
                soundsEnabled = isChecked;

            }
        });

    }


    /**
     * Sets the JVM default locale and updates the base context's resources; onCreate calls it
     * before setContentView so that the layout is inflated with strings for that locale.
     */
    private void setLocale(Context context, String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Shows the step at currentIndex and starts its countdown; the flow comes back here after each
     * break or instruction dialog.
     */
    public void showCurrentExercise() {
        titleView.setText(titles.get(currentIndex).toUpperCase());
        descView.setText(descriptions.get(currentIndex));

        animationView.setAnimation(animations.get(currentIndex));
        // The first step's animation plays at normal speed, and later ones play at 0.7x.
        if (currentIndex == 0)
            animationView.setSpeed(1F);
        else
            animationView.setSpeed(0.7f);
        animationView.loop(true);
        animationView.playAnimation();

        startCountdown(durations.get(currentIndex));

    }

    /**
     * Suspends only a watch that is started and not already suspended; StopWatch throws
     * IllegalStateException if suspend is called in any other state.
     */
    public void pauseStopwatch() {

        if (stopwatch != null)
            if (stopwatch.isStarted()) {
                if (!stopwatch.isSuspended()) {
                    stopwatch.suspend();
                    Log.i("stopped", "paused");
                }

            }

    }

    /**
     * Both branches build a new player; the second releases the old one first. The data source is
     * opened before the factory is built, and the factory lambda hands back that one source on
     * every call; it is closed again once its Uri is read. A failed open is only printed, and
     * prepare still runs.
     */
    void playEndSound() {

        RawResourceDataSource rawDataSource;
        ProgressiveMediaSource.Factory mediaSourcefactory;

        if (player == null) {
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            rawDataSource = new RawResourceDataSource(getApplicationContext());

            try {
                rawDataSource.open(dataSpec);
            } catch (Exception e) {
                e.printStackTrace();


            }
            DataSource.Factory factory = () -> rawDataSource;

            mediaSourcefactory = new ProgressiveMediaSource.Factory(factory);

        } else {

            player.release();
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            rawDataSource = new RawResourceDataSource(getApplicationContext());

            try {
                rawDataSource.open(dataSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }

            DataSource.Factory factory = () -> rawDataSource;
            mediaSourcefactory = new ProgressiveMediaSource.Factory(factory);

        }

        // The Uri comes from the source opened above; the media source built from it reads through
        // the factory, which returns that same source.
        ProgressiveMediaSource mediaSource = mediaSourcefactory.createMediaSource(rawDataSource.getUri());
        try {
            rawDataSource.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With setPlayWhenReady(true), playback begins on its own once preparation completes.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

    }

    /**
     * Resumes only a suspended watch, so a watch already stopped by saveTimeSpent stays stopped
     * and its span is not counted again.
     */
    public void resumeStopwatch() {

        if (stopwatch != null)
            if (stopwatch.isSuspended()) {
                stopwatch.resume();
                Log.i("stopped", "resumed");
            }
    }

    /**
     * Ends the routine. Each path adds 20 to the stored "calorie" (100 becomes 120), adds the step
     * count, opens WorkoutSuccess with "yoga" set to true and finishes. When an ad is loaded,
     * these steps run from the listener callbacks, so they wait for the ad to close.
     */
    public void showAdThenFinish() {


        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 20);
                    addExerciseCount();
                    Intent ii = new Intent(YogaTraining.this, WorkoutSuccess.class);
                    ii.putExtra("yoga", true);
                    startActivity(ii);
                    finish();
                }

                // Both onAdFailedToLoad overloads repeat the closing steps, so a failure reported
                // through either one still ends the workout.
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 20);
                    addExerciseCount();
                    Intent ii = new Intent(YogaTraining.this, WorkoutSuccess.class);
                    ii.putExtra("yoga", true);
                    startActivity(ii);
                    finish();


                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 20);
                    addExerciseCount();
                    Intent ii = new Intent(YogaTraining.this, WorkoutSuccess.class);
                    ii.putExtra("yoga", true);
                    startActivity(ii);
                    finish();
                }
            });
        } else {

            PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 20);
            addExerciseCount();
            Intent ii = new Intent(YogaTraining.this, WorkoutSuccess.class);
            ii.putExtra("yoga", true);
            startActivity(ii);
            finish();
        }


    }

    /**
     * Shows the rest dialog between steps. It can't be cancelled, so only its countdown of
     * breakSeconds (5 or 10) closes it; then the instruction dialog or the step itself follows,
     * for the already advanced currentIndex.
     */
    public void showBreakDialog() {

        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.break_dialog, null);
        builder.setView(dialogView);
        dialog = builder.create();

        final EasyCountDownTextview countdown = dialogView.findViewById(R.id.timer);
        countdown.setTime(0, 0, 0, breakSeconds);
        countdown.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {

                // A failing dismiss is swallowed so that the next step still starts.
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
                if (showInstructions)
                    showInstructionDialog();
                else
                    showCurrentExercise();
            }

            @Override
            public void onTick(long l) {

            }

        });

        try {
            countdown.startTimer();
        } catch (Exception e) {

        }
        dialogTimer = countdown;
        // Nothing is shown once the activity is finishing, and an exception from show() is
        // swallowed; the countdown above keeps running either way.
        if (!isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {

            }

        }


    }

    /**
     * Previews the step at currentIndex with its animation, title and description under a fixed
     * 10-second countdown. When the countdown ends or Go is pressed, showCurrentExercise starts
     * the step.
     */
    public void showInstructionDialog() {


        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.instruction_dialog, null);
        builder.setView(dialogView);
        dialog = builder.create();

        LottieAnimationView animation = dialogView.findViewById(R.id.animationView);
        animation.setAnimation(animations.get(currentIndex));
        animation.loop(true);
        animation.playAnimation();

        TextView title = dialogView.findViewById(R.id.title);
        TextView desc = dialogView.findViewById(R.id.desc);

        title.setText(titles.get(currentIndex).toUpperCase());
        desc.setText(descriptions.get(currentIndex));

        final EasyCountDownTextview countdown = dialogView.findViewById(R.id.timer);
        countdown.setTime(0, 0, 0, 10);
        countdown.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {

                // The step starts before dismiss is tried, so the exercise timer runs even if
                // dismiss throws.
                showCurrentExercise();
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }

            @Override
            public void onTick(long l) {

            }

        });
        try {
            countdown.startTimer();
        } catch (Exception e) {

        }
        dialogTimer = countdown;

        final MaterialButton pauseTimer = dialogView.findViewById(R.id.pause);
        final MaterialButton resumeTimer = dialogView.findViewById(R.id.resume);

        pauseTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing dialogTimer keeps onResume from restarting a countdown the user paused;
                // the resume button sets it back.
                countdown.pause();
                dialogTimer = null;
                pauseTimer.setVisibility(View.GONE);
                resumeTimer.setVisibility(View.VISIBLE);

            }
        });

        resumeTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (countdown != null) {

                    countdown.resume();
                    dialogTimer = countdown;
                    resumeTimer.setVisibility(View.GONE);
                    pauseTimer.setVisibility(View.VISIBLE);

                } else {
                    showCurrentExercise();

                    try {

                        dialog.dismiss();
                        countdown.stopTimer();
                    } catch (Exception e) {

                    }
                }
            }
        });


        // Go skips the rest of the preview; stopping the countdown keeps its onFinish from
        // starting the same step a second time.
        MaterialButton goButton = dialogView.findViewById(R.id.go);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCurrentExercise();

                try {

                    dialog.dismiss();
                    countdown.stopTimer();
                } catch (Exception e) {

                }


            }
        });


        if (showInstructions) {
            if (!isFinishing()) {
                try {
                    dialog.show();
                } catch (Exception e) {

                }
            }
        } else {
            showCurrentExercise();
        }


    }

    /**
     * Replaces the watch with a fresh one on every onStart, so each visible period is timed from
     * zero and then added up by saveTimeSpent in onStop.
     */
    public void startStopwatch(Context context) {


            stopwatch = new StopWatch();
            stopwatch.start();
            Log.i("stopped", "started");


    }

    /**
     * Sets up and starts the on-screen exercise countdown. Its onFinish either ends the routine
     * after the last step or moves on to the next step through a break.
     */
    public void startCountdown(int seconds) {

        currentTimerSeconds = seconds;

        timerView.setTime(0, 0, 0, seconds);
        timerView.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {

                timerTicking = false;


                // With four durations, finishing index 3 ends the workout instead of starting a
                // break.
                if (currentIndex == durations.size() - 1) {
                    showAdThenFinish();
                } else {

                    animationView.pauseAnimation();
                    if (soundsEnabled)
                        playEndSound();
                    // currentIndex moves forward before showBreakDialog, so whatever follows the
                    // break shows the next step.
                    currentIndex++;
                    showBreakDialog();

                }
            }

            @Override
            public void onTick(long l) {
                timerTicking = true;
            }
        });

        try {
            timerView.startTimer();
        } catch (Exception e) {

        }


    }

    /**
     * Adds the stopwatch value to the stored "timespent" total. It runs from onStop, onDestroy and
     * the Back dialog, and only when stopwatch.isStarted() holds.
     */
    public void saveTimeSpent() {

        if (stopwatch != null) {

            if (stopwatch.isStarted()) {

                // getTime is read before stop. After stop, isStarted is false, so later calls from
                // onStop, onDestroy or the Back dialog add nothing for the same period.
                long timeSpent = stopwatch.getTime();
                stopwatch.stop();

                long curr = PreferenceStore.getLong("timespent", 0);
                curr += timeSpent;
                PreferenceStore.putLong("timespent", curr);


                Log.i("stopped", String.valueOf(curr));

            }
        }
    }

    /**
     * Asks before leaving instead of finishing at once. Yes adds the time spent, stops the sound
     * and the timer, and finishes; No only closes the dialog.
     */
    @Override
    public void onBackPressed() {


        final AlertDialog dialog;
        LayoutInflater inflater;
        View dialogView;


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(true);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.backpress_dialog, null);

        builder.setView(dialogView);

        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();


        // The dialog sits at the bottom with no dimming. Clearing FLAG_NOT_TOUCH_MODAL makes its
        // window take touches outside its bounds instead of passing them to the activity, and
        // since it is cancelable, an outside touch dismisses it.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wlp.dimAmount = 0;
        window.setAttributes(wlp);


        Button yes = dialogView.findViewById(R.id.yes);
        Button no = dialogView.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    saveTimeSpent();
                    // The player and the timer are stopped only when both are non-null; player is
                    // assigned only in playEndSound.
                    if (player != null)
                        if (timerView != null) {

                            player.stop();
                            player.release();
                            timerView.stopTimer();

                        }
                    dialog.dismiss();
                    finish();
                } catch (Exception e) {

                }

            }

        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }

        });

        if (!isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }

    }

    /**
     * Order matters here: locale before setContentView, PreferenceStore before any read, the lists
     * before the first dialog or step, and the switch listeners last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Lets the window lay out past the screen edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // PreferenceStore must be initialized before any get or put below.
        PreferenceStore.initialize(this);

        if (PreferenceStore.getString("lang", "en").equals("en")) {
            setLocale(Extendit.getAppContext(), "en");
        } else {
            setLocale(Extendit.getAppContext(), "hi");
        }

        setContentView(R.layout.activity_yoga_training);


        // The ad is requested now, so it has time to load before showAdThenFinish checks isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialad));
        interstitialAd.loadAd(new AdRequest.Builder().build());


        quickMode = getIntent().getBooleanExtra("quick", false);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        timerView = findViewById(R.id.timer);
        animationView = findViewById(R.id.animationView);

        instrSwitch = findViewById(R.id.instr);
        longBreakSwitch = findViewById(R.id.longbrk);
        soundsSwitch = findViewById(R.id.sounds);
        TextView quicksettings = findViewById(R.id.quicksettings);
        TextView timertitle = findViewById(R.id.timertitle);


        // Instructions follow the stored switch, which is on until the user turns it off
        showInstructions = PreferenceStore.getBoolean("instr", true);
        instrSwitch.setChecked(showInstructions);


        if (PreferenceStore.getBoolean("lngbrk", false)) {

            breakSeconds = 10;
            longBreakSwitch.setChecked(true);

        } else {
            breakSeconds = 5;
            longBreakSwitch.setChecked(false);
        }


        if (PreferenceStore.getBoolean("sounds", true)) {
            soundsEnabled = true;
            soundsSwitch.setChecked(true);

        } else {
            soundsEnabled = false;
            soundsSwitch.setChecked(false);
        }


        animations = new ArrayList<>();
        durations = new ArrayList<>();
        titles = new ArrayList<>();
        descriptions = new ArrayList<>();

        animations.add(R.raw.breathing);
        animations.add(R.raw.meditating_lady);
        animations.add(R.raw.yoga_neck_exercise);
        animations.add(R.raw.yoga_woman);


        // Quick mode totals 45+50+30+60 = 185 seconds of exercise, and the normal routine
        // 60+60+40+60 = 220, not counting breaks.
        if (quickMode) {

            durations.add(45);
            durations.add(50);
            durations.add(30);
            durations.add(60);

            // Titles and descriptions are filled only when "lang" is "en" or "hi" (in any case);
            // the steps read these lists by index, so the code depends on one of those values.
            if (PreferenceStore.getString("lang", "en").equalsIgnoreCase("en")) {
                titles.add("1. Breathing Exercise");
                titles.add("2. Meditation");
                titles.add("3. Yoga Neck Exercise");
                titles.add("4. Vrikshasana (Tree Pose)");

                descriptions.add("Keep doing for 45 Seconds");
                descriptions.add("Close Eyes & Meditate on your fav one thing for 50 seconds.");
                descriptions.add("Keep doing for 30 seconds");
                descriptions.add("Keep doing for 60 seconds, change leg sides");

            } else if (PreferenceStore.getString("lang", "en").equalsIgnoreCase("hi")) {
                titles.add("1. ब्रेअथिंग एक्सरसाइज");
                titles.add("2. ध्यान");
                titles.add("3. गलेका व्यायाम");
                titles.add("4. वृक्षासन");

                descriptions.add("45 सेकंड तक करते रहे");
                descriptions.add("आखे बंद करे एवं अपनी मनपसंत वस्तु पर ध्यान केन्द्रित करे.");
                descriptions.add("20 सेकंड तक करते रहे");
                descriptions.add("40 सेकंड तक करते रहे, कुछ समय बाद दूसरे पैर का इस्तेमाल करे");

            }


        } else {
            durations.add(60);
            durations.add(60);
            durations.add(40);
            durations.add(60);

            if (PreferenceStore.getString("lang", "en").equalsIgnoreCase("en")) {
                titles.add("1. Breathing Exercise");
                titles.add("2. Meditation");
                titles.add("3. Yoga Neck Exercise");
                titles.add("4. Vrikshasana (Tree Pose)");

                descriptions.add("Keep doing for 60 Seconds");
                descriptions.add("Close Eyes & Meditate on your fav one thing for 60 seconds.");
                descriptions.add("Keep doing for 40 seconds");
                descriptions.add("Keep doing for 60 seconds, change leg sides");

            } else if (PreferenceStore.getString("lang", "en").equalsIgnoreCase("hi")) {
                titles.add("1. ब्रेअथिंग एक्सरसाइज");
                titles.add("2. ध्यान");
                titles.add("3. गलेका व्यायाम");
                titles.add("4. वृक्षासन");

                descriptions.add("६० सेकंड तक करते रहे");
                descriptions.add("आखे बंद करे एवं अपनी मनपसंत वस्तु पर ध्यान केन्द्रित करे.");
                descriptions.add("३० सेकंड तक करते रहे");
                descriptions.add("६० सेकंड तक करते रहे, कुछ समय बाद दूसरे पैर का इस्तेमाल करे");

            }

        }
        // The first step starts here, with or without its instruction dialog.
        if (showInstructions) {
            showInstructionDialog();
        } else {
            showCurrentExercise();
        }

        setupSwitchListeners();

    }


    /**
     * Adds the time spent if onStop has not already, then stops the player and timer under the
     * same both-non-null guard as the Back dialog. Exceptions are swallowed, so super.onDestroy
     * still runs.
     */
    @Override
    protected void onDestroy() {
        try {

            saveTimeSpent();

            if (player != null) {
                if (timerView != null) {
                    player.stop();
                    player.release();
                    timerView.stopTimer();
                }
            }

        } catch (Exception e) {

        }

        super.onDestroy();
    }

    /**
     * Stops, rather than pauses, the exercise timer and pauses any dialog countdown; the watch is
     * suspended so that time away is not counted.
     */
    @Override
    protected void onPause() {

        super.onPause();
        try {
            pauseStopwatch();
            timerView.stopTimer();
            if (dialogTimer != null) dialogTimer.pause();
        } catch (Exception e) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumeStopwatch();
        // A dialog countdown that the user paused was cleared from dialogTimer, so it stays paused
        // here.
        if (dialogTimer != null) dialogTimer.resume();
        // Restart the exercise timer that was stopped in onPause
        if (timerTicking) {
            try {
                timerView = findViewById(R.id.timer);
                // The countdown starts again from the full currentTimerSeconds of the current
                // step, not from where it stopped.
                startCountdown(currentTimerSeconds);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startStopwatch(this);
    }


    /**
     * Adds the time spent while visible, then stops and releases the end-sound player and stops
     * the exercise timer.
     */
    @Override
    protected void onStop() {

        super.onStop();

        saveTimeSpent();

        try {
            if (player != null)
                if (timerView != null) {

                    player.stop();
                    player.release();
                    timerView.stopTimer();

                }
        } catch (Exception e) {

        }


    }
}
