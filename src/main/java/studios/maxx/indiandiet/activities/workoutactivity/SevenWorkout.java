/*
 * Runs a fixed ten-exercise workout screen. Four parallel lists filled in onCreate hold each
 * exercise's animation, duration in seconds, title and description, and exerciseIndex picks the
 * current entry. showExercise starts the countdown; when it finishes, control either advances to
 * the break dialog and then the instruction dialog or the next exercise, or, after the last entry,
 * goes to showAdThenFinish. A StopWatch measures visible time, started in onStart, suspended and
 * resumed with the activity, and added to a stored total by saveTimeSpent. Switch settings and
 * counters live in PreferenceStore.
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
import android.widget.ImageButton;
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

public class SevenWorkout extends AppCompatActivity {

    TextView titleView, nextTitleView;
    TextView descriptionView;
    EasyCountDownTextview timerView;
    /**
     * Length last passed to startTimer; onResume and the play button restart the countdown from
     * this full value, not from the time that was left.
     */
    int exerciseSeconds;
    LottieAnimationView animationView;
    LottieAnimationView nextAnimationView;
    ImageButton playButton, pauseButton;
    /**
     * Parallel to animations and durations: entry i of each list describes exercise i, so all four
     * must hold the same count in the same order.
     */
    ArrayList<String> titles, descriptions;
    ArrayList<Integer> animations, durations;
    /**
     * Position of the current exercise; raised by one before the break dialog opens, so that
     * dialog and any instruction dialog after it already refer to the next exercise.
     */
    int exerciseIndex = 0;
    Boolean instructionsEnabled = true;
    /**
     * Replaced by a new StopWatch on each onStart; saveTimeSpent stops it and adds its time to the
     * stored total.
     */
    StopWatch tracker;
    SwitchCompat instrSwitch, longBreakSwitch, soundSwitch;
    boolean soundEnabled = true;
    /**
     * Built in onCreate, rebuilt by each end sound, and released by onStop, onDestroy and the exit
     * confirmation.
     */
    SimpleExoPlayer player;
    /**
     * Set on each tick of the exercise countdown and cleared only when it finishes or is skipped,
     * so it stays true while the user has paused; the play button and onResume act only while it
     * is set.
     */
    boolean timerRunning = false;
    // The countdown of the break or instruction dialog on screen; held while the activity is
    // paused, so no exercise starts unseen.
    EasyCountDownTextview dialogTimer;
    /**
     * Length of the break countdown in seconds: 10 with the long-break switch on, otherwise 5.
     */
    int breakSeconds = 5;
    private InterstitialAd interstitialAd;

    /**
     * Adds the size of the exercise list, ten here, once per finished workout; a stored count of
     * 20 becomes 30.
     */
    private void updateExerciseCount(){
        PreferenceStore.putInt("exercisecount",PreferenceStore.getInt("exercisecount",0)+titles.size());
    }
    /**
     * Called last in onCreate, after the switches were set from stored values, so restoring them
     * fires none of these listeners and writes nothing back.
     */
    private void bindListeners(){
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the countdown's first tick the flag is still false and a tap does
                // nothing.
                if(timerRunning){
                    try{
                        if(timerView!=null) {
                            // Continues the countdown paused by the pause button; any exception in
                            // this block is swallowed and then the play button stays visible.
                            timerView.resume();
                            pauseButton.setVisibility(View.VISIBLE);
                            animationView.playAnimation();

                        }
                        else{
                            animationView.playAnimation();
                            timerView = findViewById(R.id.timer);
                            startTimer(exerciseSeconds);
                            pauseButton.setVisibility(View.VISIBLE);

                        }
                        playButton.setVisibility(View.GONE);
                    }catch (Exception ignored){}
                }
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses without clearing timerRunning, which is what lets the play button resume
                // the same countdown.
                timerView.pause();
                animationView.pauseAnimation();
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        });
        instrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read again when a break ends, so the choice decides whether the next exercise
                // gets an instruction dialog.
                if(isChecked){
                    PreferenceStore.putBoolean("instr",true);
                    instructionsEnabled = true;
                }
                else{
                    PreferenceStore.putBoolean("instr",false);
                    instructionsEnabled = false;
                }
            }
        });
        longBreakSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Takes effect from the next break dialog, which reads breakSeconds when it is
                // built.
                if(isChecked){
                    PreferenceStore.putBoolean("lngbrk",true);
                    breakSeconds = 10;
                }
                else{
                    PreferenceStore.putBoolean("lngbrk",false);
                    breakSeconds = 5;
                }
            }
        });
        // Only decides whether the countdown's finish plays the end sound.
        soundSwitch.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            PreferenceStore.putBoolean("sounds",isChecked);
            soundEnabled = isChecked;
        }));
    }

    /**
     * Sets the default locale and pushes it into the base context's resources, so strings loaded
     * afterwards, including the layout set next in onCreate, resolve in that language.
     */
    private void setLocale(Context context,String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Fills the main screen from the lists at exerciseIndex, loops the animation, starts the
     * countdown with that exercise's duration and previews the following entry. exerciseIndex must
     * lie within the lists, since get throws otherwise.
     */
    public void showExercise(){
        titleView.setText(titles.get(exerciseIndex).toUpperCase());
        descriptionView.setText(descriptions.get(exerciseIndex));
        animationView.setAnimation(animations.get(exerciseIndex));
        // The sixth exercise, index 5, plays a little faster: 0.9 against 0.8 for every other one.
        if(exerciseIndex==5)
            animationView.setSpeed(0.9f);
        else
            animationView.setSpeed(0.8f);
        animationView.loop(true);
        animationView.playAnimation();
        startTimer(durations.get(exerciseIndex));
        // The last entry has no successor, so the preview is hidden and the title set to a space
        // instead of reading past the end of the lists.
        if(exerciseIndex!=animations.size()-1) {
            nextAnimationView.setAnimation(animations.get(exerciseIndex + 1));
            nextTitleView.setText(titles.get(exerciseIndex+1));
        }
        else {
            nextAnimationView.setVisibility(View.GONE);
            nextTitleView.setText(" ");
        }
    }

    /**
     * commons-lang StopWatch throws IllegalStateException when suspended before start or while
     * already suspended, so these checks keep onPause from failing.
     */
    public void pauseTracker(){
        if(tracker!=null) {
            if (tracker.isStarted()&&!tracker.isSuspended()) {
                tracker.suspend();
                Log.i("stopped","paused");
            }
        }
    }

    /**
     * Both branches create a new player, assign it to the field and build the source from the raw
     * resource endsounds; the second releases the old player first. The factory always hands back
     * the single data source opened here, which is closed again once its Uri is read.
     */
    void playEndSound() {
        ProgressiveMediaSource mediaSource;
        if(player==null) {
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
            try {
                rawResourceDataSource.open(dataSpec);
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
            DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return rawResourceDataSource;
                }
            };
            mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            // Frees the previous player before the field points at a new one.
            player.release();
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
            try {
                rawResourceDataSource.open(dataSpec);
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
            DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return rawResourceDataSource;
                }
            };
            mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Prepares the new source; setPlayWhenReady starts playback as soon as the player is
        // ready.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    /**
     * Resumes only a suspended watch, so right after onStart, when the watch is new and running,
     * this does nothing.
     */
    public void resumeTracker(){
        if(tracker!=null) {
            if (tracker.isSuspended()) {
                tracker.resume();
                Log.i("stopped","resumed");
            }
        }
    }

    /**
     * Ends the workout: adds 90 to the stored calorie total, adds the exercise count, opens
     * WorkoutSuccess and finishes. With a loaded interstitial this waits for the ad to close or
     * fail; otherwise it happens at once.
     */
    public void showAdThenFinish(){
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The same four steps repeat in each callback below and in the else branch, so a
            // change to the end-of-workout bookkeeping must be made in all four places.
            interstitialAd.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+90);
                            updateExerciseCount();
                            startActivity(new Intent(SevenWorkout.this, WorkoutSuccess.class));
                            finish();
                        }
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+90);
                            updateExerciseCount();
                            startActivity(new Intent(SevenWorkout.this, WorkoutSuccess.class));
                            finish();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+90);
                            updateExerciseCount();
                            startActivity(new Intent(SevenWorkout.this, WorkoutSuccess.class));
                            finish();
                        }
                    }
            );
        }
        else{
            // With a stored calorie total of 180, finishing stores 270.
            PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+90);
            updateExerciseCount();
            startActivity(new Intent(SevenWorkout.this, WorkoutSuccess.class));
            finish();
        }
    }

    /**
     * Shows a non-cancelable dialog counting down breakSeconds. When it finishes, it dismisses
     * itself and opens the instruction dialog or the exercise for the already advanced
     * exerciseIndex.
     */
    public void showBreakDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.break_dialog, null);
        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();
        EasyCountDownTextview countDownTextview = dialogView.findViewById(R.id.timer);
        countDownTextview.setTime(0, 0, 0, breakSeconds);
        countDownTextview.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                try{
                    dialog.dismiss();
                }catch (Exception ignored){}
                // Read when the break ends, so toggling the switch during a break applies to this
                // very transition.
                if(instructionsEnabled)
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
        }catch (Exception ignored){}
        // Kept so onPause and onResume can hold and restart this countdown.
        dialogTimer = countDownTextview;
        // On a finishing activity no dialog is shown, though its countdown was already started
        // above.
        if(!isFinishing()) {
            try{
                dialog.show();
            }catch(Exception ignored){}
        }
    }

    /**
     * Shows the current exercise's animation, title and description with a 14-second countdown
     * that opens the exercise on finish; the pause, resume and go buttons act on that countdown.
     */
    public void showInstructionDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.instruction_dialog, null);
        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();
        LottieAnimationView dialogAnimationView = dialogView.findViewById(R.id.animationView);
        dialogAnimationView.setAnimation(animations.get(exerciseIndex));
        dialogAnimationView.loop(true);
        dialogAnimationView.playAnimation();
        TextView dialogTitle = dialogView.findViewById(R.id.title);
        TextView dialogDescription = dialogView.findViewById(R.id.desc);
        dialogTitle.setText(titles.get(exerciseIndex).toUpperCase());
        dialogDescription.setText(descriptions.get(exerciseIndex));
        EasyCountDownTextview countDownTextview = dialogView.findViewById(R.id.timer);
        countDownTextview.setTime(0, 0, 0, 14);
        countDownTextview.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                // The exercise starts before dismissing, so the main countdown runs even if
                // dismissing throws.
                showExercise();
                try{
                    dialog.dismiss();
                }catch(Exception ignored){}
            }

            @Override
            public void onTick(long l) {

            }
        });
        try {
            countDownTextview.startTimer();
        }catch(Exception ignored){}
        dialogTimer = countDownTextview;
        MaterialButton dialogPauseButton = dialogView.findViewById(R.id.pause);
        MaterialButton dialogResumeButton = dialogView.findViewById(R.id.resume);
        dialogPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTextview.pause();
                // Cleared so onResume does not restart a countdown the user paused on purpose.
                dialogTimer = null;
                dialogPauseButton.setVisibility(View.GONE);
                dialogResumeButton.setVisibility(View.VISIBLE);
            }
        });
        dialogResumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(countDownTextview!=null) {
                    countDownTextview.resume();
                    // Stored again so onPause can hold it.
                    dialogTimer = countDownTextview;
                    dialogResumeButton.setVisibility(View.GONE);
                    dialogPauseButton.setVisibility(View.VISIBLE);

                }
                else{
                    showExercise();
                    try {
                        dialog.dismiss();
                        countDownTextview.stopTimer();
                    }
                    catch (Exception ignored){}
                }
            }
        });
        MaterialButton dialogOkButton = dialogView.findViewById(R.id.go);
        dialogOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the exercise without waiting for the countdown, then closes the dialog
                // and stops its countdown.
                showExercise();
                try {
                    dialog.dismiss();
                    countDownTextview.stopTimer();
                }catch(Exception ignored){}
            }
        });
        // With instructions off the dialog is never shown and the exercise starts directly.
        if(instructionsEnabled){
            if(!isFinishing()) {
                try {
                    dialog.show();
                } catch (Exception ignored) {
                }
            }
        }
        else{
            showExercise();
        }
    }

    /**
     * Makes a new watch on each call, so each visible stretch is measured from zero.
     */
    public void startTracker(Context context){
        tracker = new StopWatch();
        tracker.start();
        Log.i("stopped","started");
    }

    /**
     * Runs the main countdown. On finish it ends the workout after the last duration; otherwise it
     * pauses the animation, plays the end sound if enabled, advances exerciseIndex and opens the
     * break dialog. With ten durations, finishing index 9 calls showAdThenFinish while finishing
     * index 3 moves on to index 4.
     */
    public void startTimer(int seconds){
        // Saved so the countdown can start over from its full length after onPause has stopped it.
        exerciseSeconds = seconds;
        timerView.setTime(0,0,0,seconds);
        timerView.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                timerRunning = false;
                if(exerciseIndex==durations.size()-1){
                    showAdThenFinish();
                }
                else {
                    animationView.pauseAnimation();
                    if(soundEnabled){
                        playEndSound();
                    }
                    exerciseIndex=exerciseIndex+1;
                    showBreakDialog();
                }
            }

            @Override
            public void onTick(long l) {
                // The running flag becomes true only from the first tick.
                timerRunning=true;
            }
        });
        try {
            timerView.startTimer();
        }catch(Exception ignored){}
    }

    /**
     * Adds the watch's elapsed milliseconds to the stored timespent total and stops the watch. A
     * stopped watch no longer reports started, so a second call, as in onStop then onDestroy, adds
     * nothing until onStart makes a new one. With 45000 ms elapsed and 120000 stored, 165000 is
     * saved.
     */
    public void saveTimeSpent(){
        if(tracker!=null) {
            if (tracker.isStarted()) {
                long timespent = tracker.getTime();
                tracker.stop();
                timespent = timespent + PreferenceStore.getLong("timespent",0);
                PreferenceStore.putLong("timespent",timespent);
                Log.i("stopped",String.valueOf(timespent));
            }
        }
    }


    /**
     * Replaces the default back action with a confirmation dialog; the activity is left only
     * through the yes button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(true);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.backpress_dialog, null);
        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchored at the bottom with no dimming; clearing FLAG_NOT_TOUCH_MODAL makes the dialog
        // take touches outside it instead of passing them to the activity.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wlp.dimAmount = 0f;
        window.setAttributes(wlp);
        Button yesButton = dialogView.findViewById(R.id.yes);
        Button noButton = dialogView.findViewById(R.id.no);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    try{
                        // Saves the time and releases the player and timer as onStop does, then
                        // finishes.
                        saveTimeSpent();
                        if(player!=null && timerView!=null) {
                            player.stop();
                            player.release();
                            timerView.stopTimer();
                        }
                    }catch (Exception ignored){}
                dialog.dismiss();
                finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if(!isFinishing()) {
            if(!isFinishing()) {
                try{
                    dialog.show();
                }catch (Exception ignored){}
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window extend beyond the screen bounds, behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Must run before any PreferenceStore read below.
        PreferenceStore.initialize(this);
        // Any stored language other than en selects Hindi; this runs before setContentView so the
        // layout loads in that locale.
        if(PreferenceStore.getString("lang","en").equals("en")) {
            setLocale(Extendit.getContext(),"en");
        }
        else{
            setLocale(Extendit.getContext(),"hi");
        }
        setContentView(R.layout.activity_seven_workout);
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.desc);
        timerView = findViewById(R.id.timer);
        animationView = findViewById(R.id.animationView);
        instrSwitch = findViewById(R.id.instr);
        longBreakSwitch = findViewById(R.id.longbrk);
        soundSwitch = findViewById(R.id.sounds);
        nextAnimationView = findViewById(R.id.nextanimation);
        nextTitleView = findViewById(R.id.titlenext);
        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Gives playEndSound an existing player, so its release-and-rebuild branch is taken.
        player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
        // Instructions follow the stored switch, on until the user turns it off.
        instructionsEnabled = PreferenceStore.getBoolean("instr",true);
        instrSwitch.setChecked(instructionsEnabled);
        // The switches are set here, before bindListeners, so restoring them triggers no listener.
        if(PreferenceStore.getBoolean("lngbrk",false)){
            breakSeconds = 10;
            longBreakSwitch.setChecked(true);
        }
        else{
            breakSeconds = 5;
            longBreakSwitch.setChecked(false);
        }
        if(PreferenceStore.getBoolean("sounds",true)){
            soundEnabled = true;
            soundSwitch.setChecked(true);
        }
        else{
            soundEnabled = false;
            soundSwitch.setChecked(false);
        }
        animations = new ArrayList<Integer>();
        durations = new ArrayList<Integer>();
        titles = new ArrayList<String>();
        descriptions = new ArrayList<String>();

        animations.add(R.raw.warm_up_guy);
        animations.add(R.raw.jumping_jack);
        animations.add(R.raw.boat_hold_leg_flutters_woman);
        animations.add(R.raw.bridge_woman);
        animations.add(R.raw.buttkicks_woman);
        animations.add(R.raw.crab_toe_touches);
        animations.add(R.raw.jumping_lunges_woman);
        animations.add(R.raw.russian_twists);
        animations.add(R.raw.tricep_curls_woman);
        animations.add(R.raw.plank_low_to_high);

        // Seconds per exercise in animation order: 20 for the first four, then 30, 40, and 30 for
        // the last four.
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

        // Titles and descriptions are built in code, so each language branch must keep ten entries
        // in the same order as the animations.
        if(PreferenceStore.getString("lang","en").equalsIgnoreCase("en")) {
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
            descriptions.add("Keep doing for 20 Seconds");
            descriptions.add("Keep doing for 20 Seconds");
            descriptions.add("Keep doing for 20 Seconds");
            descriptions.add("Keep doing for 20 Seconds");
            descriptions.add("Keep doing for 15 Repetitions");
            descriptions.add("Keep doing for 40 seconds, change hands");
            descriptions.add("Keep doing for 30 seconds");
            descriptions.add("Keep doing for 30 seconds");
            descriptions.add("Take dumbbell, or a heavy object of 2.5KG, hold it using both hands and keep doing like shown below for 30 seconds");
            descriptions.add("Final Exercise, Keep doing for 30 seconds");
        }
        else{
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
            descriptions.add("२० सेकंड तक करते रहे");
            descriptions.add("२० सेकंड तक करते रहे");
            descriptions.add("२० सेकंड तक करते रहे");
            descriptions.add("२० सेकंड तक करते रहे");
            descriptions.add("३० सेकंड तक करते रहे");
            descriptions.add("४० सेकंड तक करते रहे, कुछ समय बाद दूसरा हाथ इस्तेमाल करे");
            descriptions.add("३० सेकंड तक करते रहे");
            descriptions.add("३० सेकंड तक करते रहे");
            descriptions.add("२.५ किलोग्राम का डम्बेल अथवा कोई अन्य वस्तु ले और उसे दोनों हाथोंसे अच्छे से पकडे और निचे दिखाए गए चित्र के समान दोहराए, यह क्रिया ३० सेकंड तक करते रहे");
            descriptions.add("आखिरी एक्सरसाइज, ३० सेकंड तक करते रहे");
        }
        // Both paths show the pause button; the first exercise starts after the 14-second
        // instruction dialog or at once.
        if(instructionsEnabled) {
            pauseButton.setVisibility(View.VISIBLE);
            showInstructionDialog();
        }
        else{
            pauseButton.setVisibility(View.VISIBLE);
            showExercise();
        }
        bindListeners();
    }
    /**
     * Repeats the onStop cleanup; saveTimeSpent adds nothing here if onStop already stopped the
     * watch.
     */
    @Override
    protected void onDestroy() {
        try{
            saveTimeSpent();
            if(player!=null && timerView!=null) {
                player.stop();
                player.release();
                timerView.stopTimer();
            }
        }catch (Exception ignored){}
        super.onDestroy();
    }

    /**
     * Suspends the watch and holds any dialog countdown. The exercise countdown is stopped rather
     * than paused, so onResume starts it again from its full length.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            pauseTracker();
            timerView.stopTimer();
            if(dialogTimer!=null) dialogTimer.pause();
        }catch (Exception ignored){}
    }
    @Override
    protected void onResume() {
        super.onResume();
        resumeTracker();
        if(dialogTimer!=null) dialogTimer.resume();
        // An exercise that was counting starts over from exerciseSeconds; a 30-second exercise
        // left at 12 seconds restarts at 30.
        if(timerRunning) {
            try {
                timerView = findViewById(R.id.timer);
                startTimer(exerciseSeconds);
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                animationView.playAnimation();
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * Paired with onStop: each time the screen becomes visible a new watch starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startTracker(this);
    }

    /**
     * Releases the player; the next end sound builds a new one in playEndSound.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            saveTimeSpent();
            if(player!=null && timerView!=null) {
                player.stop();
                player.release();
                timerView.stopTimer();
            }
        }catch (Exception ignored){}
    }

    /**
     * Click handler referenced from the layout. Skips to the next exercise through the break
     * dialog, without the end sound; on the last exercise it only shows a Snackbar in the stored
     * language, so skipping never ends the workout.
     */
    public void skipexercisex(View view) {
        // A paused user gets the buttons reset to the running state, since the break leads to a
        // fresh countdown.
        if(playButton.getVisibility()==View.VISIBLE){
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
        if(exerciseIndex!=animations.size()-1){
            if(timerView!=null)
                timerView.stopTimer();
            // Cleared here as the countdown's finish would do, so the play button and onResume
            // stay idle during the break.
            timerRunning = false;
            exerciseIndex++;
            showBreakDialog();
        }
        else{
            Snackbar.make(findViewById(R.id.container),PreferenceStore.getString("lang","en").equals("en")?"It was the last one !":"आखरी एक्सरसाइज यही हे!",Snackbar.LENGTH_LONG).show();
        }
    }
}
