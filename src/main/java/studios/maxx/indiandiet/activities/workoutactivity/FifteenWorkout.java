/*
 * Runs a fixed guided workout of 17 timed exercises on one screen, stepping through four parallel
 * lists (titles, descriptions, Lottie animations and durations in seconds) by currentIndex.
 * Control moves in a loop: an optional 20-second instruction dialog leads to showExercise, which
 * starts the exercise countdown through startTimer. When that countdown finishes, it plays the end
 * sound, advances currentIndex and opens the break dialog, whose countdown returns to the
 * instruction dialog or straight to the next exercise. After the last exercise, finishWorkout
 * updates the stored calorie and exercise totals, first showing an interstitial ad when one is
 * loaded, and opens WorkoutSuccess. Three switches write their choices both to PreferenceStore and
 * to fields read at the next step, while lifecycle callbacks pause the countdowns and a StopWatch
 * whose session time is added to a stored total.
 */
package studios.maxx.indiandiet.activities.workoutactivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;
import ir.samanjafari.easycountdowntimer.CountDownInterface;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.time.StopWatch;
import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.WorkoutSuccess;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class FifteenWorkout extends AppCompatActivity {
    /**
     * Requested in onCreate so it may be loaded by the time finishWorkout checks isLoaded; if it
     * is not loaded then, the workout ends without it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Parallel lists filled in onCreate with 17 entries each; entry i of every list belongs to the
     * same exercise, and currentIndex selects it. An exercise must be added at the same position
     * in all four lists, and in both language branches, or showExercise and the preview pair
     * mismatched entries or index out of range.
     */
    ArrayList<String> titles;
    ArrayList<String> descriptions;
    ArrayList<Integer> animations;
    ArrayList<Integer> durations;
    /**
     * mainAnimation shows the running exercise; nextAnimation previews the following one and is
     * hidden on the last.
     */
    LottieAnimationView mainAnimation, nextAnimation;

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it asks for confirmation in a bottom dialog, and only the
        // yes button ends the activity. Because the dialog is cancelable, back or an outside tap
        // just dismisses it and the workout carries on.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FifteenWorkout.this);
        dialogBuilder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.backpress_dialog, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Clearing FLAG_NOT_TOUCH_MODAL keeps the dialog window touch-modal, so taps outside it
        // are not passed to the workout controls behind; dimAmount 0 leaves the screen behind
        // undimmed.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
        final Button yes = view.findViewById(R.id.yes);
        final Button no = view.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The time is saved before finish, so the later onStop finds the stopwatch
                    // already stopped and adds nothing twice.
                    saveTimeSpent();
                    // The player is null until an exercise has ended with sounds on; until then
                    // neither the player nor the timer is touched here.
                    if (player != null && timer != null) {
                        player.stop();
                        player.release();
                        timer.stopTimer();
                    }
                } catch (Exception ignored) {

                }
                dialog.dismiss();
                FifteenWorkout.this.finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The isFinishing check and the catch stop a back press during shutdown from failing on
        // dialog.show().
        if (!isFinishing()) {
            try {
                dialog.show();
            } catch (Exception ignored) {

            }
        }

    }

    /**
     * Created at the first end sound by prepareEndSoundPlayer and replaced at each later one;
     * stopped and released in the back dialog, onStop and onDestroy.
     */
    SimpleExoPlayer player;
    // The countdown of the break or instruction dialog on screen; held while the activity is
    // paused, so no exercise starts unseen.
    EasyCountDownTextview dialogTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window be laid out beyond the screen decorations, so the
        // layout can draw under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // PreferenceStore must be initialised before the reads below and those in the switch
        // listeners.
        PreferenceStore.initialize(FifteenWorkout.this);
        // The locale is set before setContentView so the inflated layout resolves its strings for
        // that language; any stored value other than exactly "en" selects Hindi.
        if (PreferenceStore.getString("lang", "en").equals("en")) {
            setLocale(Extendit.getAppContext(), "en");
        } else {
            setLocale(Extendit.getAppContext(), "hi");
        }
        setContentView(R.layout.activity_fifteen_workout);
        interstitialAd = new InterstitialAd(FifteenWorkout.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        titleView = findViewById(R.id.title);
        nextTitleView = findViewById(R.id.titlenext);
        nextAnimation = findViewById(R.id.nextanimation);
        descView = findViewById(R.id.desc);
        timer = findViewById(R.id.timer);
        mainAnimation = findViewById(R.id.animationView);
        instructionSwitch = findViewById(R.id.instr);
        longBreakSwitch = findViewById(R.id.longbrk);
        soundsSwitch = findViewById(R.id.sounds);
        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        // Instructions follow the stored switch, which is on until the user turns it off
        showInstructions = PreferenceStore.getBoolean("instr", true);
        instructionSwitch.setChecked(showInstructions);
        // Long breaks give 10-second break dialogs, otherwise 5 seconds.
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

        // Insertion order here is the workout order; index 0 is the first exercise.
        animations.add(R.raw.warm_up_guy);
        animations.add(R.raw.squat_kick);
        animations.add(R.raw.step_up_on_chair);
        animations.add(R.raw.jumping_jack);
        animations.add(R.raw.bulgarian_split_squat_jump_right_woman);
        animations.add(R.raw.jumping_lunges_woman);
        animations.add(R.raw.bridge_woman);
        animations.add(R.raw.cobra_woman);
        animations.add(R.raw.boat_hold_leg_flutters);
        animations.add(R.raw.buttkicks_woman);
        animations.add(R.raw.side_hip_abduction_woman);
        animations.add(R.raw.russian_twists);
        animations.add(R.raw.crab_toe_touches);
        animations.add(R.raw.openbooks_woman);
        animations.add(R.raw.wide_pushup_woman);
        animations.add(R.raw.decline_wide_push_up);
        animations.add(R.raw.side_plank_woman);


        // Seconds per exercise, in list order. A full run is 655 s of exercise plus 16 breaks, 16
        // × 5 = 80 s or 16 × 10 = 160 s with long breaks, plus any 20-second instruction previews.
        durations.add(45);
        durations.add(45);
        durations.add(45);
        durations.add(45);
        durations.add(35);
        durations.add(35);
        durations.add(35);
        durations.add(40);
        durations.add(40);
        durations.add(40);
        durations.add(40);
        durations.add(40);
        durations.add(30);
        durations.add(40);
        durations.add(30);
        durations.add(30);
        durations.add(40);


        // Only titles and descriptions depend on the stored language (compared ignoring case
        // here); animations and durations are shared by both languages.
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


            descriptions.add("Keep doing for 45 seconds");
            descriptions.add("Keep doing for 45 seconds");
            descriptions.add("Keep doing for 45 seconds");
            descriptions.add("Keep doing for 45 seconds");
            descriptions.add("Keep doing for 35 Seconds, swap leg sides");
            descriptions.add("Keep doing for 35 Seconds");
            descriptions.add("Keep doing for 35 Seconds");
            descriptions.add("Keep doing for 40 seconds");
            descriptions.add("Keep doing for 40 seconds");
            descriptions.add("Keep doing for 40 seconds");
            descriptions.add("Keep doing like shown below for 40 seconds");
            descriptions.add("Keep doing for 40 seconds");
            descriptions.add("Keep doing for 30 seconds");
            descriptions.add("Keep doing for 40 seconds");
            descriptions.add("Keep doing for 30 seconds");
            descriptions.add("Keep doing for 30 seconds");
            descriptions.add("Final Exercise, Keep doing for 40 seconds");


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
            descriptions.add("45 सेकंड तक करते रहे");
            descriptions.add("45 सेकंड तक करते रहे");
            descriptions.add("45 सेकंड तक करते रहे");
            descriptions.add("45 सेकंड तक करते रहे");
            descriptions.add("३५ सेकंड तक करते रहे, कुछ समय बाद दूसरा पैर इस्तेमाल करे");
            descriptions.add("३५ सेकंड तक करते रहे");
            descriptions.add("३५ सेकंड तक करते रहे");
            descriptions.add("४० सेकंड तक करते रहे");
            descriptions.add("४० सेकंड तक करते रहे");
            descriptions.add("४० सेकंड तक करते रहे");
            descriptions.add("४० सेकंड तक करते रहे");
            descriptions.add("४० सेकंड तक करते रहे");
            descriptions.add("३० सेकंड तक करते रहे");
            descriptions.add("४० सेकंड तक करते रहे");
            descriptions.add("३० सेकंड तक करते रहे");
            descriptions.add("३० सेकंड तक करते रहे");
            descriptions.add("आखिरी एक्सरसाइज, ४० सेकंड तक करते रहे");
        }
        // With instructions on, the exercise starts only when the instruction dialog ends; the
        // pause button is shown in both branches because an exercise countdown is about to run.
        if (showInstructions) {
            showInstructionDialog();
            pauseButton.setVisibility(View.VISIBLE);

        } else {
            pauseButton.setVisibility(View.VISIBLE);

            showExercise();
        }
        // Listeners are attached after the switches were set from stored values, so those initial
        // setChecked calls do not write the preferences back.
        setupListeners();
    }

    ImageButton playButton, pauseButton;

    /**
     * Wires the play and pause buttons to the exercise countdown and animation, and makes each
     * switch update both its stored preference and the field the workout loop reads.
     */
    private void setupListeners() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play acts only while an exercise countdown has ticked and not yet finished;
                // during breaks and instruction dialogs it does nothing.
                if (running) {
                    try {
                        if (timer != null) {
                            timer.resume();
                            pauseButton.setVisibility(View.VISIBLE);
                            mainAnimation.playAnimation();
                        } else {
                            // Without a held timer view, the view is looked up again and the
                            // exercise restarts from its full exerciseDuration rather than from
                            // the remaining time.
                            mainAnimation.playAnimation();
                            timer = findViewById(R.id.timer);
                            startTimer(exerciseDuration);
                            pauseButton.setVisibility(View.VISIBLE);

                        }
                        playButton.setVisibility(View.GONE);
                    } catch (Exception ignored) {

                    }
                }

            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pause keeps the countdown's remaining time for play to resume; the StopWatch
                // keeps running, so time spent paused this way still counts as time spent.
                timer.pause();
                mainAnimation.pauseAnimation();
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        });
        // showBreakDialog reads showInstructions when its countdown ends, so a change applies from
        // the next exercise.
        instructionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    PreferenceStore.putBoolean("instr", true);
                    showInstructions = true;
                } else {
                    PreferenceStore.putBoolean("instr", false);
                    showInstructions = false;

                }
            }
        });

        // breakSeconds is read when a break dialog is built, so a break already running keeps its
        // length.
        longBreakSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    PreferenceStore.putBoolean("lngbrk", true);
                    breakSeconds = 10;
                } else {
                    PreferenceStore.putBoolean("lngbrk", false);
                    breakSeconds = 5;

                }
            }
        });

        // Checked in the exercise timer's onFinish; turning it off stops later end sounds but not
        // one already playing.
        soundsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    PreferenceStore.putBoolean("sounds", true);
                    soundsEnabled = true;
                } else {
                    PreferenceStore.putBoolean("sounds", false);
                    soundsEnabled = false;

                }
            }
        });
    }

    /**
     * Index of the current exercise in the four lists, 0 to 16. It is advanced before a break
     * dialog opens, so during a break it already points at the upcoming exercise, which the
     * instruction dialog and showExercise then display.
     */
    int currentIndex = 0;
    /**
     * When true, each exercise is preceded by the 20-second instruction dialog.
     */
    Boolean showInstructions = true;
    int breakSeconds = 5;
    boolean soundsEnabled = true;

    /**
     * Sets the JVM default locale and updates this activity's base-context resources with a
     * Configuration holding only that locale.
     */
    private void setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    TextView titleView, descView, nextTitleView;

    EasyCountDownTextview timer;
    /**
     * Length in seconds of the current exercise, recorded by startTimer so play and onResume can
     * restart it.
     */
    int exerciseDuration;
    SwitchCompat instructionSwitch, soundsSwitch, longBreakSwitch;

    /**
     * Shows the exercise at currentIndex and starts its countdown, then previews entry
     * currentIndex + 1. At index 16, the last one, there is no next entry, so the preview
     * animation is hidden and its title blanked.
     */
    public void showExercise() {
        titleView.setText(titles.get(currentIndex).toUpperCase());
        descView.setText(descriptions.get(currentIndex));
        mainAnimation.setAnimation(animations.get(currentIndex));
        // Index 5, the sixth exercise, plays at 0.9 speed; every other exercise plays at 0.7.
        if (currentIndex == 5) {
            mainAnimation.setSpeed(0.9f);
        } else {
            mainAnimation.setSpeed(0.7f);
        }
        mainAnimation.loop(true);
        mainAnimation.playAnimation();
        // startTimer also installs the callbacks that, on finish, move on to the break or end the
        // workout.
        startTimer(durations.get(currentIndex));
        if (currentIndex != animations.size() - 1) {
            nextAnimation.setAnimation(animations.get(currentIndex + 1));
            nextTitleView.setText(titles.get(currentIndex + 1));
        } else {
            nextAnimation.setVisibility(View.GONE);
            nextTitleView.setText(" ");
        }

    }

    /**
     * Created fresh by each onStart; its running time, excluding suspended periods, is the session
     * time that saveTimeSpent stores.
     */
    StopWatch stopwatch;

    /**
     * Set by each tick of the exercise countdown and cleared by its finish and by skipping.
     */
    boolean running = false;

    /**
     * Its View parameter matches the form Android requires for a layout onClick handler. Skipping
     * moves to the next exercise through a break without the end sound; on the last exercise it
     * only shows a message, so skipping never ends the workout.
     */
    public void skipexercisex(View view) {
        // A paused exercise leaves play visible; it is swapped back because the next exercise will
        // run.
        if (playButton.getVisibility() == View.VISIBLE) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }

        if (currentIndex != animations.size() - 1) {
            if (timer != null) {
                timer.stopTimer();
            }
            // running is cleared so onResume and the play button do not restart the skipped
            // exercise while the break dialog is up.
            running = false;
            currentIndex++;
            showBreakDialog();
        } else {
            // The message language follows the stored "lang" compared exactly with "en".
            Snackbar.make(findViewById(R.id.container), PreferenceStore.getString("lang", "en").equals("en") ? "It was the last one !" : "आखरी एक्सरसाइज यही हे!", Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Not cancelable, so the break ends only through its countdown, which lasts breakSeconds, for
     * example 10 s with long breaks on. On finish it opens the instruction dialog or starts the
     * exercise directly, depending on showInstructions at that moment.
     */
    public void showBreakDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FifteenWorkout.this);
        dialogBuilder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.break_dialog, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();

        final EasyCountDownTextview countDownTextview = view.findViewById(R.id.timer);
        countDownTextview.setTime(0, 0, 0, breakSeconds);
        countDownTextview.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {

                }
                if (showInstructions)
                    showInstructionDialog();
                else
                    showExercise();
            }

            @Override
            public void onTick(long l) {
            }
        });
        try {
            countDownTextview.startTimer();
        } catch (Exception ignored) {

        }
        // Registered so onPause and onResume pause and resume this countdown.
        dialogTimer = countDownTextview;

        if (!isFinishing()) {
            try {
                dialog.show();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Builds a new player for the end sound on every call and starts playback immediately. The
     * first call builds the first player; later calls, with player already set, release that
     * player first. Both hand the player a RawResourceSourceFactory. The source opened for its Uri
     * is closed again before the player opens it.
     */
    void prepareEndSoundPlayer() {
        ProgressiveMediaSource mediaSource;

        if (player == null) {
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
            try {
                rawResourceDataSource.open(dataSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RawResourceSourceFactory sourceFactory = new RawResourceSourceFactory(rawResourceDataSource);
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(sourceFactory);
            mediaSource = factory.createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            player.release();
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
            try {
                rawResourceDataSource.open(dataSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RawResourceSourceFactory sourceFactory = new RawResourceSourceFactory(rawResourceDataSource);
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(sourceFactory);
            mediaSource = factory.createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The player is handed the media source, and with playWhenReady set the sound starts once
        // buffered, while the break dialog opens.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    /**
     * Previews the exercise at currentIndex with its animation, title and description, and a
     * 20-second countdown after which the exercise starts by itself; go starts it at once.
     */
    public void showInstructionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FifteenWorkout.this);
        dialogBuilder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.instruction_dialog, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();

        final LottieAnimationView animationView = view.findViewById(R.id.animationView);
        animationView.setAnimation(animations.get(currentIndex));
        animationView.loop(true);
        animationView.playAnimation();
        TextView title = view.findViewById(R.id.title);
        TextView desc = view.findViewById(R.id.desc);
        title.setText(titles.get(currentIndex).toUpperCase());
        desc.setText(descriptions.get(currentIndex));


        final EasyCountDownTextview countDownTextview = view.findViewById(R.id.timer);
        // The last argument carries the seconds, as in startTimer and showBreakDialog; the preview
        // lasts 20 s whatever the exercise length.
        countDownTextview.setTime(0, 0, 0, 20);
        countDownTextview.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                showExercise();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onTick(long l) {
            }
        });
        try {
            countDownTextview.startTimer();
        } catch (Exception ignored) {
        }
        dialogTimer = countDownTextview;

        final MaterialButton pause = view.findViewById(R.id.pause);
        final MaterialButton resume = view.findViewById(R.id.resume);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTextview.pause();
                // dialogTimer is cleared while the user has paused, so returning to the app
                // through onResume does not resume a countdown the user stopped.
                dialogTimer = null;
                pause.setVisibility(View.GONE);
                resume.setVisibility(View.VISIBLE);
            }
        });
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countDownTextview != null) {
                    countDownTextview.resume();
                    // Registered again so later activity pauses reach this countdown.
                    dialogTimer = countDownTextview;
                    resume.setVisibility(View.GONE);
                    pause.setVisibility(View.VISIBLE);
                } else {
                    showExercise();
                    try {
                        dialog.dismiss();
                        countDownTextview.stopTimer();
                    } catch (Exception ignored) {

                    }
                }
            }
        });
        MaterialButton go = view.findViewById(R.id.go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExercise();
                try {
                    dialog.dismiss();
                    // Stops the countdown so its onFinish does not later start the same exercise
                    // again.
                    countDownTextview.stopTimer();
                } catch (Exception ignored) {

                }
            }
        });
        if (showInstructions) {
            if (!isFinishing()) {
                try {
                    dialog.show();
                } catch (Exception ignored) {

                }
            }
        } else {
            showExercise();
        }

    }


    /**
     * A new StopWatch for every onStart, so each visible period is a separate session.
     */
    public void startTimeTracking(Context context) {
        stopwatch = new StopWatch();
        stopwatch.start();
        Log.i("stopped", "started");

    }

    /**
     * resume applies only to a suspended stopwatch; right after onStart the new one is running, so
     * this does nothing on that path.
     */
    public void resumeTimeTracking() {
        if (stopwatch != null && stopwatch.isSuspended()) {
            stopwatch.resume();
            Log.i("stopped", "resumed");

        }
    }

    public void pauseTimeTracking() {
        // Guarded because suspend applies only to a running, not yet suspended stopwatch.
        if (stopwatch != null && stopwatch.isStarted() && !stopwatch.isSuspended()) {
            stopwatch.suspend();
            Log.i("stopped", "paused");

        }
    }

    private void updateExerciseCount() {
        // Adds the number of exercises, titles.size() = 17, per completed workout; a stored 34
        // becomes 51.
        PreferenceStore.putInt("exercisecount", PreferenceStore.getInt("exercisecount", 0) + titles.size());
    }

    /**
     * Adds this session's stopwatch reading to the stored "timespent" total, so the total
     * accumulates across visits. It is called from the back dialog, onStop and onDestroy; the
     * isStarted() check on the stopwatch decides whether a call adds anything.
     */
    public void saveTimeSpent() {
        // After stop(), isStarted() is false, so when onStop has saved, the following onDestroy
        // adds nothing. getTime is in milliseconds: a stored 120000 plus a 60000 session gives
        // 180000.
        if (stopwatch != null && stopwatch.isStarted()) {
            long time = stopwatch.getTime();
            stopwatch.stop();
            long total = PreferenceStore.getLong("timespent", 0) + time;
            PreferenceStore.putLong("timespent", total);
            Log.i("stopped", String.valueOf(total));


        }
    }

    /**
     * Called from the last exercise's timer finish. In every path the same steps run: 183 is added
     * to the stored "calorie" total (400 becomes 583), the exercise count grows by 17,
     * WorkoutSuccess opens and this activity finishes. With a loaded ad they run from the listener
     * once the ad is closed.
     */
    public void finishWorkout() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 183);

                    updateExerciseCount();
                    startActivity(new Intent(FifteenWorkout.this, WorkoutSuccess.class));

                    finish();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 183);

                    updateExerciseCount();
                    startActivity(new Intent(FifteenWorkout.this, WorkoutSuccess.class));

                    finish();

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 183);

                    updateExerciseCount();
                    startActivity(new Intent(FifteenWorkout.this, WorkoutSuccess.class));
                    finish();
                }


            });
        } else {
            PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 183);

            updateExerciseCount();
            startActivity(new Intent(FifteenWorkout.this, WorkoutSuccess.class));

            finish();
        }
    }
    /**
     * Sets the exercise countdown to duration seconds and records it in exerciseDuration. On
     * finish it either ends the workout at index 16 or pauses the animation, plays the end sound
     * if enabled, advances currentIndex and opens the break; finishing index 3 moves to 4 and
     * shows a 5-second break by default.
     */
    public void startTimer(int duration) {
        exerciseDuration = duration;
        timer.setTime(0, 0, 0, duration);
        timer.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                // running is false from this callback until the next onTick. onResume and the
                // play button act only while it is true.
                running = false;
                if (currentIndex == durations.size() - 1) {
                    finishWorkout();
                } else {
                    mainAnimation.pauseAnimation();
                    if (soundsEnabled) {
                        prepareEndSoundPlayer();
                    }
                    currentIndex++;
                    showBreakDialog();
                }
            }

            @Override
            public void onTick(long l) {
                running = true;
            }
        });
        // Exceptions from starting are ignored; running then stays false, since no tick arrives.
        try {
            timer.startTimer();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Usually adds nothing, as onStop has already stopped the stopwatch.
            saveTimeSpent();
            if (player != null && timer != null) {
                player.stop();
                player.release();
                timer.stopTimer();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Closes the session started in onStart; the player is released here only when both it
            // and the timer are held.
            saveTimeSpent();
            if (player != null && timer != null) {
                player.stop();
                player.release();
                timer.stopTimer();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The exercise countdown is stopped, not paused, while a dialog countdown is paused
            // and keeps its remaining time.
            pauseTimeTracking();
            timer.stopTimer();
            if (dialogTimer != null) dialogTimer.pause();
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart has just made a new stopwatch, so on a return from the background this usually
        // does nothing.
        resumeTimeTracking();
        if (dialogTimer != null) dialogTimer.resume();

        // A running exercise restarts from its full duration: one left with 20 of 45 seconds
        // remaining starts again at 45.
        if (running) {
            try {
                timer = findViewById(R.id.timer);
                startTimer(exerciseDuration);
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                mainAnimation.playAnimation();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart begins a new session, which saveTimeSpent in onStop adds to the stored
        // total.
        startTimeTracking(FifteenWorkout.this);
    }
}
