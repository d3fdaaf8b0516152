/*
 * Runs a timed, fourteen-exercise workout screen. onCreate reads the saved settings and fills four
 * parallel lists (animations, durations, titles, descriptions) that currentIndex indexes, then
 * opens the instruction dialog or starts the first exercise. Each exercise countdown ends in
 * startTimer's onFinish, which moves currentIndex on, may play a sound and opens the break dialog;
 * that dialog leads to the instruction dialog or straight back to showCurrentExercise. The last
 * exercise ends in showAdAndFinish, which adds to stored totals and opens WorkoutSuccess. A
 * StopWatch started in onStart times the visit, and the lifecycle callbacks suspend, resume or
 * stop it along with the shared timer, dialogTimer and player fields.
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

import org.apache.commons.lang3.time.StopWatch;
import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;
import ir.samanjafari.easycountdowntimer.CountDownInterface;

import java.util.ArrayList;
import java.util.Locale;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.WorkoutSuccess;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class TenMinWorkout extends AppCompatActivity {
    TextView titleView;
    TextView descView;
    TextView nextTitleView;
    EasyCountDownTextview timer;
    LottieAnimationView exerciseAnimation;
    LottieAnimationView nextAnimation;
    /**
     * Parallel lists: entry i of each of the four lists describes one exercise, so all four must
     * hold the same number of entries (fourteen as filled in onCreate) or get(currentIndex) will
     * fail on the shorter one.
     */
    ArrayList<String> titles;
    ArrayList<String> descriptions;
    ArrayList<Integer> animations;
    ArrayList<Integer> durations;
    /**
     * Position in the parallel lists. startTimer's onFinish and skipexercisex increment it before
     * the break dialog opens, so the dialogs that follow already show the next exercise.
     */
    int currentIndex = 0;
    SwitchCompat instructionSwitch;
    SwitchCompat longBreakSwitch;
    SwitchCompat soundsSwitch;
    Boolean instructionsEnabled = true;
    /**
     * Break length in seconds, 10 when the "lngbrk" preference is on and 5 otherwise;
     * showBreakDialog reads it each time it builds a break dialog.
     */
    int breakSeconds = 5;
    boolean soundsEnabled = true;
    StopWatch stopWatch;
    private InterstitialAd interstitialAd;
    /**
     * Set true in the running timer's onTick(long) callback and false in its onFinish() callback.
     * onResume and the play button restart the countdown only while it is true.
     */
    boolean exerciseRunning = false;
    /**
     * Full length of the exercise last passed to startTimer. onResume and the play button restart
     * from this value, so a restarted exercise runs its whole duration again, not the time that
     * was left.
     */
    int exerciseDuration;
    ImageButton playButton;
    ImageButton pauseButton;
    /**
     * Reused between end sounds: playEndSound releases it and builds a new one, and onStop,
     * onDestroy and the back-press dialog stop and release it.
     */
    SimpleExoPlayer player = null;
    // The countdown of the break or instruction dialog on screen; held while the activity is
    // paused, so no exercise starts unseen.
    EasyCountDownTextview dialogTimer;

    /**
     * Adds the number of exercises in the list (titles.size(), fourteen here) to the stored
     * "exercisecount" total, e.g. a stored 28 becomes 42.
     */
    private void updateExerciseCount() {
        int count = PreferenceStore.getInt("exercisecount",0)+titles.size();
        PreferenceStore.putInt("exercisecount",count);
    }

    /**
     * Called at the end of onCreate, after the switches have been set from the saved preferences,
     * so those setChecked calls run before any listener is attached and do not write the
     * preferences back.
     */
    private void setupListeners(){
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while an exercise countdown has ticked and not yet finished; at other
                // times the play button does nothing.
                if(exerciseRunning){
                    try {
                        // A countdown paused by the pause button is resumed in place. Without a
                        // timer the view is looked up again and the countdown restarts from
                        // exerciseDuration.
                        if(timer!=null){
                            timer.resume();
                            pauseButton.setVisibility(View.VISIBLE);
                            exerciseAnimation.playAnimation();
                            playButton.setVisibility(View.GONE);
                        }
                        else {
                            exerciseAnimation.playAnimation();
                            timer = findViewById(R.id.timer);
                            startTimer(exerciseDuration);
                            pauseButton.setVisibility(View.VISIBLE);
                            playButton.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }
                }
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exerciseRunning stays true here, so the play button, and onResume, can later
                // bring this exercise back.
                timer.pause();
                exerciseAnimation.pauseAnimation();
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        });

        // Saves the choice and updates the flag right away; the break dialog checks the flag when
        // its countdown ends, so the change applies from the next exercise on.
        instructionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    PreferenceStore.putBoolean("instr",true);
                    instructionsEnabled = true;
                }
                else {
                    PreferenceStore.putBoolean("instr",false);
                    instructionsEnabled = false;
                }
            }
        });

        // Only later breaks change length, because showBreakDialog reads breakSeconds when it
        // builds each dialog.
        longBreakSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    PreferenceStore.putBoolean("lngbrk",true);
                    breakSeconds = 10;
                }
                else {
                    PreferenceStore.putBoolean("lngbrk",false);
                    breakSeconds = 5;
                }
            }
        });

        soundsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferenceStore.putBoolean("sounds",b);
                soundsEnabled = b;
            }
        });
    }

    /**
     * Sets the JVM default locale and pushes it into the base context's resources, so strings and
     * layouts loaded afterwards use it; onCreate calls it before setContentView for that reason.
     */
    private void setLocale(Context context,String localeCode) {
        Locale myLocale = new Locale(localeCode);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Shows the exercise at currentIndex and starts its countdown from its entry in durations,
     * then previews the next entry. At the last index (13 with fourteen entries) there is nothing
     * to preview, so the preview animation is hidden and the next title blanked.
     */
    public void showCurrentExercise(){
        titleView.setText(titles.get(currentIndex).toUpperCase());
        descView.setText(descriptions.get(currentIndex));
        exerciseAnimation.setAnimation(animations.get(currentIndex));
        // The exercise at index 5 plays at 0.9 speed and every other one at 0.8.
        if(currentIndex == 5)
            exerciseAnimation.setSpeed(0.9f);
        else
            exerciseAnimation.setSpeed(0.8f);
        exerciseAnimation.loop(true);
        exerciseAnimation.playAnimation();
        startTimer(durations.get(currentIndex));
        if(currentIndex != animations.size()-1){
            nextAnimation.setAnimation(animations.get(currentIndex+1));
            nextTitleView.setText("" + titles.get(currentIndex+1));

        }
        else{
            nextAnimation.setVisibility(View.GONE);
            nextTitleView.setText(" ");
        }
    }

    /**
     * Apache Commons StopWatch throws IllegalStateException when suspend is called on a watch that
     * is not running, so it suspends only a started watch that is not already suspended.
     */
    public void pauseTracking(){
        if(stopWatch != null && stopWatch.isStarted()==true){
            if(stopWatch.isSuspended()==false){
                stopWatch.suspend();
                Log.i("stopped","paused");
            }
        }
    }

    /**
     * Plays R.raw.endsounds between exercises through ExoPlayer. The raw resource source is opened
     * before getUri() is read and closed after, and the factory hands back that same source. A
     * player from an earlier sound is released first.
     */
    void playEndSound(){
        ProgressiveMediaSource endSound;
        if(player==null){
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            final DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
            try {
                rawResourceDataSource.open(dataSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final DataSource.Factory factory = () -> rawResourceDataSource;
            endSound = new ProgressiveMediaSource.Factory(factory).createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            // The previous player is released before a new one is built, so each end sound plays
            // on a fresh player and the old one's resources are freed.
            player.release();
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            final DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
            try {
                rawResourceDataSource.open(dataSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final DataSource.Factory factory = () -> rawResourceDataSource;
            endSound = new ProgressiveMediaSource.Factory(factory).createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Prepares the single raw-resource source and starts playback as soon as it is ready.
        player.prepare(endSound);
        player.setPlayWhenReady(true);
    }

    /**
     * StopWatch.resume is valid only on a suspended watch, so the check keeps a watch that is
     * stopped or already running from throwing.
     */
    public void resumeTracking(){
        if(stopWatch != null && stopWatch.isSuspended()==true){
                stopWatch.resume();
                Log.i("stopped","resumed");
        }
    }

    /**
     * Ends the workout the same way on every path: it adds 120 to the stored "calorie" total, adds
     * the exercise count, opens WorkoutSuccess and finishes. With a loaded ad this waits for the
     * ad's callbacks; otherwise it happens at once.
     */
    public void showAdAndFinish(){
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
            // The listener is attached after show(), and the close or load-failure callback runs
            // the completion steps.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+120);
                    updateExerciseCount();
                    Intent workoutSuccess = new Intent(TenMinWorkout.this, WorkoutSuccess.class);
                    startActivity(workoutSuccess);
                    finish();
                }

                // Both onAdFailedToLoad overloads run the same completion, so whichever signature
                // the ads library calls still ends the workout.
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+120);
                    updateExerciseCount();
                    Intent workoutSuccess = new Intent(TenMinWorkout.this, WorkoutSuccess.class);
                    startActivity(workoutSuccess);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+120);
                    updateExerciseCount();
                    Intent workoutSuccess = new Intent(TenMinWorkout.this, WorkoutSuccess.class);
                    startActivity(workoutSuccess);
                    finish();
                }
            });
        }
        else{
            PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+120);
            updateExerciseCount();
            Intent workoutSuccess = new Intent(this, WorkoutSuccess.class);
            startActivity(workoutSuccess);
            finish();
        }
    }

    /**
     * Builds a non-cancelable dialog counting down breakSeconds between exercises. The caller has
     * already advanced currentIndex, so the step the dialog leads to shows the next exercise.
     */
    public void showBreakDialog(){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.break_dialog,null);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();

        final EasyCountDownTextview countDownTextview = dialogView.findViewById(R.id.timer);
        countDownTextview.setTime(0, 0, 0, breakSeconds);

        countDownTextview.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                try {
                    dialog.dismiss();
                }
                catch (Exception e){

                }
                // instructionsEnabled is read only when the break ends, so a switch change made
                // during the break still applies to this change of exercise.
                if(instructionsEnabled)
                    showInstructionDialog();
                else
                    showCurrentExercise();
            }

            @Override
            public void onTick(long l) {

            }
        });

        try {
            countDownTextview.startTimer();
        }catch (Exception e){

        }
        // Stored so onPause can pause and onResume can resume this countdown while the dialog is
        // up.
        dialogTimer = countDownTextview;

        // Calling show() on an activity that is finishing can throw, so the dialog is shown only
        // while the activity is alive, and any exception is swallowed.
        if(!this.isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a non-cancelable dialog that shows the animation, title and description of the
     * exercise at currentIndex above its own countdown. The exercise starts when that countdown
     * finishes or when the go button is pressed.
     */
    public void showInstructionDialog(){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            LayoutInflater layoutInflater = getLayoutInflater();
            final View instruction = layoutInflater.inflate(R.layout.instruction_dialog,null);
            dialogBuilder.setView(instruction);
            final AlertDialog dialog = dialogBuilder.create();

            LottieAnimationView instructionAnimation = instruction.findViewById(R.id.animationView);
            instructionAnimation.setAnimation(animations.get(currentIndex));
            instructionAnimation.loop(true);
            instructionAnimation.playAnimation();
            TextView dialogTitle = instruction.findViewById(R.id.title);
            TextView dialogDesc = instruction.findViewById(R.id.desc);
            dialogTitle.setText(titles.get(currentIndex).toUpperCase());
            dialogDesc.setText(descriptions.get(currentIndex));
            final EasyCountDownTextview countDownTextview = instruction.findViewById(R.id.timer);
            // The instruction dialog waits 18 seconds; its onFinish() callback then starts the exercise
            // and closes the dialog.
            countDownTextview.setTime(0, 0, 0, 18);

            countDownTextview.setOnTick(new CountDownInterface() {
                @Override
                public void onFinish() {
                    // The exercise starts before the dialog is dismissed; a failed dismiss is
                    // swallowed and does not hold up the exercise.
                    showCurrentExercise();
                    try{
                        dialog.dismiss();
                    }
                    catch (Exception e){

                    }
                }

                @Override
                public void onTick(long l) {

                }
            });

            try {
                countDownTextview.startTimer();
            }catch (Exception e){

            }
            dialogTimer = countDownTextview;

            final MaterialButton pauseButton = instruction.findViewById(R.id.pause);
            final MaterialButton resumeButton = instruction.findViewById(R.id.resume);
            final MaterialButton goButton = instruction.findViewById(R.id.go);

            pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countDownTextview.pause();
                    // Clearing dialogTimer keeps onResume from resuming a countdown the user
                    // paused on purpose.
                    dialogTimer = null;
                    pauseButton.setVisibility(View.GONE);
                    resumeButton.setVisibility(View.VISIBLE);
                }
            });

            resumeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(countDownTextview!=null){
                        countDownTextview.resume();
                        // The countdown is registered again so lifecycle pauses and resumes reach
                        // it once more.
                        dialogTimer = countDownTextview;
                        resumeButton.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.VISIBLE);
                    }
                    else {
                        showCurrentExercise();
                        try{
                            dialog.dismiss();
                            countDownTextview.stopTimer();
                        }
                        catch (Exception e){

                        }
                    }
                }
            });

            // Starts the exercise at once and stops the dialog's countdown, so its onFinish does
            // not start the same exercise a second time.
            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCurrentExercise();
                    try{
                        dialog.dismiss();
                        countDownTextview.stopTimer();
                    }
                    catch (Exception e){

                    }
                }
            });

        // With instructions turned off the dialog is built but not shown, and the exercise starts
        // directly.
        if(instructionsEnabled){
            if(!this.isFinishing()) {
                try{
                    dialog.show();
                }
                catch (Exception e){

                }
            }
        }

        else{
            showCurrentExercise();
        }
    }

    /**
     * A new StopWatch is made on each call; onStop has already stopped and saved the previous one
     * through saveTimeSpent.
     */
    public void startTracking(Context context){
            stopWatch = new StopWatch();
            stopWatch.start();
            Log.i("stopped","started");
    }

    /**
     * Records the duration for later restarts and starts the shared exercise countdown. onTick
     * marks the exercise as running. onFinish ends the workout when the last index finishes, e.g.
     * index 13 of fourteen durations; otherwise it pauses the animation, plays the end sound if
     * sounds are on, moves to the next index and opens the break.
     */
    public void startTimer(int seconds){
        exerciseDuration = seconds;
        timer.setTime(0, 0, 0, seconds);
        timer.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                exerciseRunning = false;
                if(currentIndex == durations.size()-1){
                    showAdAndFinish();
                }
                else {
                    exerciseAnimation.pauseAnimation();
                    if(soundsEnabled){
                        playEndSound();
                    }
                    currentIndex++;
                    showBreakDialog();
                }
            }

            @Override
            public void onTick(long l) {
                exerciseRunning = true;
            }
        });

        try {
            timer.startTimer();
        }catch (Exception e){

        }
    }

    /**
     * Adds the watch's elapsed milliseconds to the stored "timespent" total, e.g. 90,000 ms on top
     * of 300,000 stores 390,000. Once stopped, the watch is no longer started, so the later call
     * from onDestroy after onStop adds nothing again.
     */
    public void saveTimeSpent(){
        if(stopWatch != null && stopWatch.isStarted()==true){
            long timespent = stopWatch.getTime();
            stopWatch.stop();
            timespent += PreferenceStore.getLong("timespent",0);
            PreferenceStore.putLong("timespent",timespent);
            Log.i("stopped",String.valueOf(timespent));
        }
    }

    /**
     * Asks before leaving. Yes saves the time spent, releases the player, stops the exercise
     * countdown and finishes; No just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(true);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.backpress_dialog, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Show the dialog at the bottom without dimming the screen behind it
        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_NOT_TOUCH_MODAL makes the dialog window take touches outside its bounds
        // instead of letting them through to the activity behind it.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wlp.dimAmount=0F;
        window.setAttributes(wlp);
        Button btnYes = view.findViewById(R.id.yes);
        Button btnNo = view.findViewById(R.id.no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    saveTimeSpent();
                    // The player is stopped and released, and the timer stopped, only when both
                    // exist; any exception is swallowed so the activity still finishes.
                    if(player!=null && timer != null){
                        player.stop();
                        player.release();
                        timer.stopTimer();
                    }
                }
                catch (Exception e){

                }
                dialog.dismiss();
                finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if(!this.isFinishing()) {
            try{
                dialog.show();
            }
            catch (Exception e){

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen's decor limits.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Every preference read below depends on PreferenceStore having been initialized with this
        // context first.
        PreferenceStore.initialize(this);
        // Any stored language other than "en" selects the "hi" locale.
        if(PreferenceStore.getString("lang","en").equals("en"))
            setLocale(Extendit.getAppContext(),"en");
        else
            setLocale(Extendit.getAppContext(),"hi");
        setContentView(R.layout.activity_ten_min_workout);
        // The interstitial starts loading now so it may be ready by the time showAdAndFinish
        // checks isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        timer = findViewById(R.id.timer);
        exerciseAnimation = findViewById(R.id.animationView);
        instructionSwitch = findViewById(R.id.instr);
        longBreakSwitch = findViewById(R.id.longbrk);
        soundsSwitch = findViewById(R.id.sounds);
        nextAnimation = findViewById(R.id.nextanimation);
        nextTitleView = findViewById(R.id.titlenext);
        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        // Both the flag and the switch are set from the saved values before setupListeners
        // attaches the listeners.
        instructionsEnabled = PreferenceStore.getBoolean("instr",true);
        instructionSwitch.setChecked(instructionsEnabled);
        if(PreferenceStore.getBoolean("lngbrk",false)){
            breakSeconds = 10;
            longBreakSwitch.setChecked(true);
        }
        else {
            breakSeconds = 5;
            longBreakSwitch.setChecked(false);
        }
        if(PreferenceStore.getBoolean("sounds",true)){
            soundsEnabled = true;
            soundsSwitch.setChecked(true);
        }
        else {
            soundsEnabled = false;
            soundsSwitch.setChecked(false);
        }
        animations = new ArrayList<>();
        durations = new ArrayList<>();
        titles = new ArrayList<>();
        descriptions = new ArrayList<>();
        animations.add(R.raw.warm_up_guy);
        animations.add(R.raw.reverse_crunches);
        animations.add(R.raw.inchworm);
        animations.add(R.raw.boat_hold_leg_flutters);
        animations.add(R.raw.cobra_woman);
        animations.add(R.raw.crab_toe_touches);
        animations.add(R.raw.bulgarian_split_squat_jump_right_woman);
        animations.add(R.raw.wide_pushup_woman);
        animations.add(R.raw.spiderman_pushup_woman);
        animations.add(R.raw.decline_wide_push_up);
        animations.add(R.raw.openbooks_woman);
        animations.add(R.raw.tricep_curls_woman);
        animations.add(R.raw.plank_low_to_high);
        animations.add(R.raw.side_plank_woman);

        // Seconds per exercise, in the same order as the animations; each description states the
        // matching count, e.g. the seventh entry, 40, matches its "40 seconds" text.
        durations.add(25);
        durations.add(25);
        durations.add(25);
        durations.add(25);
        durations.add(25);

        durations.add(35);
        durations.add(40);
        durations.add(35);
        durations.add(35);
        durations.add(35);
        durations.add(30);
        durations.add(30);
        durations.add(30);
        durations.add(30);
        // The titles and descriptions follow the stored language; the other lists are the same for
        // both.
        if(PreferenceStore.getString("lang","en").equalsIgnoreCase("en")){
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

            descriptions.add("Keep doing for 25 Seconds");
            descriptions.add("Keep doing for 25 Seconds");
            descriptions.add("Keep doing for 25 Seconds");
            descriptions.add("Keep doing for 25 Seconds");
            descriptions.add("Keep doing for 25 Seconds");
            descriptions.add("Keep doing for 35 Seconds, take table support if needed");
            descriptions.add("Keep doing for 40 seconds, swap leg sides");
            descriptions.add("Keep doing for 35 seconds");
            descriptions.add("Keep doing for 35 seconds");
            descriptions.add("Keep doing for 35 seconds");
            descriptions.add("Keep doing for 30 seconds, swap hand sides");
            descriptions.add("Take dumbbell, or a heavy object of 2.5KG, hold it using both hands and keep doing like shown below for 30 seconds");
            descriptions.add("Keep doing for 30 seconds");
            descriptions.add("Final Exercise, Keep doing for 30 seconds");
        }
        else{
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

            descriptions.add("25 सेकंड तक करते रहे");
            descriptions.add("25 सेकंड तक करते रहे");
            descriptions.add("25 सेकंड तक करते रहे");
            descriptions.add("२५ सेकंड तक करते रहे");
            descriptions.add("२५ सेकंड तक करते रहे");
            descriptions.add("३५ सेकंड तक करते रहे, जरुरत प\u095cे तो सप्पोर्ट के लिए टेबल का इस्तेमाल करे");
            descriptions.add("४० सेकंड तक करते रहे, कुछ समय बाद दूसरा पैर इस्तेमाल करे");
            descriptions.add("३५ सेकंड तक करते रहे");
            descriptions.add("३५ सेकंड तक करते रहे");
            descriptions.add("३५ सेकंड तक करते रहे");
            descriptions.add("३० सेकंड तक करते रहे, कुछ समय बाद दूसरा हाथ इस्तेमाल करे");
            descriptions.add("२.५ किलोग्राम का डम्बेल अथवा कोई अन्य वस्तु ले और उसे दोनों हाथोंसे अच्छे से पकडे और निचे दिखाए गए चित्र के समान दोहराए, यह क्रिया ३० सेकंड तक करते रहे");
            descriptions.add("३० सेकंड तक करते रहे");
            descriptions.add("आखिरी एक्सरसाइज, ३० सेकंड तक करते रहे");
        }


        // The pause button is made visible on both paths, so an exercise that starts shows pause
        // rather than play.
        if(instructionsEnabled) {
            pauseButton.setVisibility(View.VISIBLE);
            showInstructionDialog();
        }
        else{
            pauseButton.setVisibility(View.VISIBLE);
            showCurrentExercise();
        }
        // setupListeners runs only after the switches have been checked from preferences.
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // The same cleanup as onStop, guarded so an exception cannot keep super.onDestroy from
        // running.
        try{
            saveTimeSpent();
            if(player!=null && timer != null){
                player.stop();
                player.release();
                timer.stopTimer();
            }
        }
        catch (Exception e){

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The exercise countdown is stopped rather than paused; because exerciseRunning is left
        // unchanged, onResume restarts it from exerciseDuration. Any dialog countdown is paused,
        // so no exercise starts while the screen is hidden.
        try {
            pauseTracking();
            timer.stopTimer();
            if(dialogTimer!=null) dialogTimer.pause();
        }
        catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The watch suspended in onPause picks up again here, so time spent in the background is
        // not counted.
        resumeTracking();
        if(dialogTimer!=null) dialogTimer.resume();
        // Only an exercise that was running is restarted, from its full duration, with the pause
        // button shown again.
        if(exerciseRunning){
            try {
                timer = findViewById(R.id.timer);
                startTimer(exerciseDuration);
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                exerciseAnimation.playAnimation();
            }
            catch (Exception e){

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTracking(this);
    }

    @Override
    protected void onStop() {
        // Saves the time spent and releases the end-sound player whenever the activity leaves the
        // screen.
        super.onStop();
        try {
            saveTimeSpent();
            if(player!=null && timer != null){
                player.stop();
                player.release();
                timer.stopTimer();
            }
        }
        catch (Exception e){

        }
    }

    /**
     * Moves past the current exercise: it stops the countdown, clears exerciseRunning so neither
     * onResume nor the play button restarts the skipped exercise, advances currentIndex and opens
     * the break dialog. At the last exercise nothing is skipped and a message in the stored
     * language is shown instead.
     */
    public void skipexercisex(View view){
        // If the user skips while paused, the buttons go back to their running state, because the
        // next exercise starts on its own.
        if(playButton.getVisibility()==View.VISIBLE)
        {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
        if(currentIndex!=animations.size()-1) {
            if(timer!=null)
                timer.stopTimer();
            exerciseRunning = false;
            currentIndex++;
            showBreakDialog();
        }
        else{
            View container = findViewById(R.id.container);
            Snackbar.make(container,
                    (PreferenceStore.getString("lang","en").equals("en"))?"It was the last one !":"आखरी एक्सरसाइज यही हे!"
                    , Snackbar.LENGTH_LONG).show();
        }
    }
}
