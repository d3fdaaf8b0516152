/*
 * Runs a timed sequence of facial exercises. Their animations, durations and titles arrive as
 * three parallel intent lists, indexed by currentIndex. Each exercise counts down in timerView.
 * When it ends, startTimer's callback either plays an end sound, advances the index and opens a
 * break dialog, or, on the last item, credits calories and exercise count and moves to the success
 * screen. The break dialog leads into an optional instruction dialog and then showExercise, which
 * starts the next countdown. A stopwatch measures time on screen: it starts in onStart, is
 * suspended in onPause, resumes in onResume, and is saved to preferences on stop, destroy or a
 * confirmed back press.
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
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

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

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.WorkoutSuccess;
import studios.maxx.indiandiet.utils.PreferenceStore;
import org.apache.commons.lang3.time.StopWatch;

public class FacialWorkout extends AppCompatActivity {

    /**
     * Loaded in onCreate so it has time to be ready when the last exercise finishes.
     */
    private InterstitialAd interstitialAd;

    SimpleExoPlayer player;
    /**
     * Position in the three parallel lists; it is advanced only by a finished exercise timer or by
     * a skip.
     */
    int currentIndex=0;
    TextView titleView,nextTitleView;
    EasyCountDownTextview timerView;
    /**
     * Filled from intent extras in onCreate; position i in each list describes the same exercise.
     */
    ArrayList<Integer> animationIds,exerciseTimes;
    ArrayList<String> exerciseTitles;
    ImageView imageView,nextImageView;
    /**
     * Read by the break dialog when it ends, to decide whether an instruction dialog comes before
     * the next exercise.
     */
    Boolean instructionsEnabled=true;
    SwitchCompat instructionSwitch,longBreakSwitch,soundsSwitch;
    boolean soundsEnabled=true;
    /**
     * Becomes true on the first tick of an exercise countdown and false when that countdown ends
     * or the exercise is skipped; the play button and onResume restart the timer only while it is
     * true.
     */
    boolean timerRunning =false;
    // The countdown of the break or instruction dialog on screen; held while the activity is
    // paused, so no exercise starts unseen.
    EasyCountDownTextview dialogTimer;
    /**
     * breakSeconds is 5, or 10 with the long break switch on; timerDuration holds the seconds of
     * the current exercise and is set by startTimer.
     */
    int breakSeconds=5,timerDuration;
    /**
     * A new one is made on each onStart, so each visible session is measured separately.
     */
    StopWatch stopwatch;
    ImageButton playButton,pauseButton;

    /**
     * Adds the number of exercises in this workout to the stored total, e.g. 6 titles over a
     * stored 10 gives 16.
     */
    private void addExerciseCount(){
        PreferenceStore.putInt("exercisecount",PreferenceStore.getInt("exercisecount",0)+exerciseTitles.size());
    }

    private void setupListeners()
    {
        // Acts only while an exercise countdown is live. It resumes the paused timer, or, if the
        // view reference is gone, looks it up again and restarts the current exercise from its
        // full duration.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(timerRunning) {

                    try {

                        if (timerView != null) {
                            timerView.resume();
                            pauseButton.setVisibility(View.VISIBLE);

                        } else {
                            timerView = findViewById(R.id.timer);
                            startTimer(timerDuration);
                            pauseButton.setVisibility(View.VISIBLE);

                        }
                        playButton.setVisibility(View.GONE);

                    } catch (Exception ignored) {
                    }
                }

            }
        });
        // Pauses only the exercise countdown; the stopwatch keeps running, so paused time still
        // counts as time spent.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                timerView.pause();
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        });
        // Each switch both saves its preference and updates the live field, so a change applies to
        // the next break or instruction without a restart.
        instructionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked)
                {
                    PreferenceStore.putBoolean("instr",true);
                    instructionsEnabled=true;

                }
                else
                {
                    PreferenceStore.putBoolean("instr",false);
                    instructionsEnabled=false;

                }

            }
        });

        longBreakSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked)
                {
                    PreferenceStore.putBoolean("lngbrk",true);
                    breakSeconds=10;

                }
                else
                {
                    PreferenceStore.putBoolean("lngbrk",false);
                    breakSeconds=5;

                }
            }
        });

        // Only decides whether playEndSound runs after later exercises; the current countdown is
        // unaffected.
        soundsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                boolean pref=false;
                if(isChecked)
                {
                    pref=true;
                }
                PreferenceStore.putBoolean("sounds",pref);
                soundsEnabled=pref;

            }
        });
    }
    /**
     * Updates the base context's resources to the given language; onCreate calls it before
     * setContentView so the layout's strings load in that language.
     */
    private void setLocale(Context context,String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }
    /**
     * Shows the exercise at currentIndex and starts its countdown; titles are shown upper case
     * with underscores as spaces, so "neck_roll" becomes "NECK ROLL".
     */
    public void showExercise()
    {
        String title = exerciseTitles.get(currentIndex).toUpperCase().replaceAll("_"," ");
        titleView.setText(title);
        imageView.setImageResource(animationIds.get(currentIndex));
        startTimer(exerciseTimes.get(currentIndex));
        // Previews the following exercise. On the last one the preview image is hidden and the
        // title blanked, and nothing here makes that image visible again.
        if(currentIndex!=animationIds.size()-1)
        {
            nextImageView.setImageResource(animationIds.get(currentIndex+1));
            String titlenext = exerciseTitles.get(currentIndex+1).toUpperCase().replaceAll("_"," ");
            nextTitleView.setText(titlenext);
        }
        else
        {
            nextImageView.setVisibility(View.GONE);
            nextTitleView.setText(" ");

        }
    }
    /**
     * Suspends only a started, running stopwatch; a second call without a resume in between leaves
     * it as it is.
     */
    public void pauseStopwatch() {

        if (stopwatch != null) {
            if (stopwatch.isStarted()) {
                if (!stopwatch.isSuspended()) {
                    stopwatch.suspend();
                    Log.i("stopped", "paused");
                }
            }
        }
    }
    /**
     * Both branches build a new player and play the raw end sound; the second releases the old
     * player first. The field always ends up holding the newest player, which is the one onStop,
     * onDestroy and the back dialog stop and release.
     */
    void playEndSound() {

        if(player==null) {
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();

            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
            try {
                rawResourceDataSource.open(dataSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The factory hands back this same source on every call, not a new one. The open above
            // only gives the Uri, so the source is closed again before the player opens it.
            DataSource.Factory factory = () -> rawResourceDataSource;
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        }
        else
        {
            // Releasing before replacing stops the previous end sound, even if it is still
            // playing.
            player.release();
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();

            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
            try {
                rawResourceDataSource.open(dataSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }

            DataSource.Factory factory = () -> rawResourceDataSource;
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        }

    }

    /**
     * Resumes only a suspended stopwatch; a running, stopped or missing one is left alone.
     */
    public void resumeStopwatch() {

        if (stopwatch != null) {
            if (stopwatch.isSuspended()) {
                stopwatch.resume();
                Log.i("stopped", "resumed");
            }
        }
    }
    /**
     * Finishing credits 15 calories and the exercise count, then opens WorkoutSuccess with the
     * "facial" flag and closes this screen. With a loaded ad, that work waits for the ad to close
     * or fail; otherwise it runs at once.
     */
    public void showAdThenFinish() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    super.onAdClosed();
                    PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+15);
                    addExerciseCount();
                    Intent i = new Intent(FacialWorkout.this, WorkoutSuccess.class);
                    i.putExtra("facial", true);
                    startActivity(i);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {

                    super.onAdFailedToLoad(i);
                    PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+15);
                    addExerciseCount();
                    Intent i1 = new Intent(FacialWorkout.this, WorkoutSuccess.class);
                    i1.putExtra("facial", true);
                    startActivity(i1);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    super.onAdFailedToLoad(loadAdError);
                    PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+15);
                    addExerciseCount();
                    Intent i1 = new Intent(FacialWorkout.this, WorkoutSuccess.class);
                    i1.putExtra("facial", true);
                    startActivity(i1);
                    finish();
                }

            });
        } else {

            PreferenceStore.putLong("calorie",PreferenceStore.getLong("calorie",0)+15);
            addExerciseCount();
            Intent i1 = new Intent(FacialWorkout.this, WorkoutSuccess.class);
            i1.putExtra("facial", true);
            startActivity(i1);
            finish();
        }
    }
    /**
     * Shown after currentIndex has already moved on, so whatever follows it concerns the next
     * exercise. The dialog cannot be cancelled; only its countdown of breakSeconds moves the
     * workout forward.
     */
    public void showBreakDialog()
    {
        final AlertDialog dialog;

        AlertDialog.Builder builder = new AlertDialog.Builder(FacialWorkout.this);
        builder.setCancelable(false);

        View dialogView  = getLayoutInflater().inflate(R.layout.break_dialog, null);
        builder.setView(dialogView);

        dialog = builder.create();
        final EasyCountDownTextview countDownTextview;
        countDownTextview = dialogView.findViewById(R.id.timer);
        countDownTextview.setTime(0, 0, 0, breakSeconds);
        countDownTextview.setOnTick(new CountDownInterface() {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                try {
                    dialog.dismiss();
                }catch (Exception ignored){}
                // Reads instructionsEnabled when the break ends, so toggling the switch during a
                // break still takes effect.
                if(instructionsEnabled)
                {
                    showInstructionDialog();
                }
                else
                {
                    showExercise();
                }
            }
        });
        try {
            countDownTextview.startTimer();
        } catch (Exception ignored) {
        }
        // Registers the break countdown so onPause and onResume can hold and resume it.
        dialogTimer = countDownTextview;
        if (!isFinishing()) {
            try {
                dialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows the current exercise's animation and title with a countdown that leads into
     * showExercise; the go button starts the exercise before the countdown ends.
     */
    public void showInstructionDialog()
    {
        final AlertDialog dialog;


        AlertDialog.Builder builder = new AlertDialog.Builder(FacialWorkout.this);
        builder.setCancelable(false);

        View dialogView  = getLayoutInflater().inflate(R.layout.instruction_dialog_no_animation , null);
        builder.setView(dialogView);
        dialog = builder.create();
        ImageView gifView;
        gifView =  dialogView.findViewById(R.id.animationView);
        gifView.setImageResource(animationIds.get(currentIndex));
        TextView title = dialogView.findViewById(R.id.title);

        title.setText(exerciseTitles.get(currentIndex).toUpperCase().replaceAll("_"," "));

        final EasyCountDownTextview countDownTextview;
        countDownTextview=dialogView.findViewById(R.id.timer);
        // Fixed at five seconds, unlike the break, which follows the long break switch.
        countDownTextview.setTime(0, 0, 0, 5);
        countDownTextview.setOnTick(new CountDownInterface() {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                showExercise();
                try {
                    dialog.dismiss();
                }catch (Exception ignored){}
            }
        });
        try {
            countDownTextview.startTimer();
        } catch (Exception ignored) {
        }
        dialogTimer = countDownTextview;

        MaterialButton pause,resume,goButton;
        goButton =  dialogView.findViewById(R.id.go);
        pause=dialogView.findViewById(R.id.pause);
        resume=dialogView.findViewById(R.id.resume);
        // Clearing dialogTimer keeps onResume from restarting a countdown the user paused on
        // purpose.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                countDownTextview.pause();
                dialogTimer = null;
                pause.setVisibility(View.GONE);
                resume.setVisibility(View.VISIBLE);
            }
        });
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (countDownTextview != null) {
                    countDownTextview.resume();
                    // Registers the countdown again so a later onPause and onResume hold and
                    // resume it.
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

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the exercise at once, then stops the dialog countdown, whose onFinish
                // would otherwise call showExercise again.
                showExercise();
                try {
                    dialog.dismiss();
                    countDownTextview.stopTimer();
                } catch (Exception ignored) {
                }
            }
        });
        if(instructionsEnabled)
        {
            if (!isFinishing()) {
                try {
                    dialog.show();
                } catch (Exception ignored) {
                }
            }


        }

        else {
            showExercise();
        }
    }
    /**
     * Replaces any earlier stopwatch, so each onStart begins a new measured session.
     */
    public void startStopwatch(Context ctx) {

        stopwatch = new StopWatch();
        stopwatch.start();
        Log.i("stopped", "started");
    }

    /**
     * Each call sets the timer back to the full given seconds and replaces its callbacks, so
     * restarting after a pause begins the exercise again rather than where it stopped.
     */
    public void startTimer(int seconds)
    {
        timerDuration=seconds;
        timerView.setTime(0,0,0,seconds);
        timerView.setOnTick(new CountDownInterface() {
            @Override
            public void onTick(long l) {

                timerRunning=true;
            }

            @Override
            public void onFinish() {

                timerRunning=false;
                // With four exercises, the countdown for index 3 ends the workout, while those for
                // indexes 0 to 2 advance to a break.
                if(currentIndex==exerciseTimes.size()-1)
                {
                    showAdThenFinish();
                }
                else
                {
                    if(soundsEnabled)
                    {
                        // The end sound plays only between exercises, not after the last one.
                        playEndSound();
                    }
                    currentIndex++;
                    showBreakDialog();
                }

            }
        }) ;
        try {
            timerView.startTimer();
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds the elapsed milliseconds to "timespent" and stops the stopwatch. A stopped watch is no
     * longer started, so the calls from onStop, onDestroy and the back dialog do not add the same
     * session twice.
     */
    public void saveTimeSpent() {
        if (stopwatch != null) {
            if (stopwatch.isStarted()) {
                long time = stopwatch.getTime();
                stopwatch.stop();
                long previous = PreferenceStore.getLong("timespent",0);
                PreferenceStore.putLong("timespent",previous + time);
                Log.i("stopped", String.valueOf(previous + time));
            }
        }
    }
    /**
     * Asks before leaving. The dialog sits at the bottom of the screen without dimming it, and can
     * be cancelled to stay in the workout.
     */
    @Override
    public void onBackPressed() {

        AlertDialog dialog ;

        AlertDialog.Builder builder = new AlertDialog.Builder(FacialWorkout.this);
        builder.setCancelable(true);

        View dialogView  = getLayoutInflater().inflate(R.layout.backpress_dialog , null);
        builder.setView(dialogView );
        dialog = builder.create();
        Window window =dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_NOT_TOUCH_MODAL keeps the dialog modal, so touches outside it do not reach
        // the workout screen behind.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wlp.dimAmount = 0.0f;
        window.setAttributes(wlp);
        MaterialButton yes,no;
        yes=dialogView.findViewById(R.id.yes);
        no=dialogView.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    saveTimeSpent();
                    // The player and the timer are stopped together only when both references
                    // exist.
                    if (player != null && timerView != null) {
                        player.stop();
                        player.release();
                        timerView.stopTimer();
                    }
                }catch (Exception ignored)
                {

                }
                dialog.dismiss();
                finish();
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
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen's normal bounds, such as
        // behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        PreferenceStore.initialize(this);
        // Any stored language other than "en" selects Hindi.
        if (PreferenceStore.getString("lang","en").equals("en"))
        {
            setLocale(Extendit.getAppContext(),"en");

        }
        else
        {
            setLocale(Extendit.getAppContext(),"hi");
        }
        setContentView(R.layout.activity_facial_workout);
        titleView=findViewById(R.id.title);
        instructionSwitch=findViewById(R.id.instr);
        longBreakSwitch=findViewById(R.id.longbrk);
        soundsSwitch=findViewById(R.id.sounds);
        nextImageView = findViewById(R.id.nextanimation);
        nextTitleView = findViewById(R.id.titlenext);
        playButton=findViewById(R.id.play);
        pauseButton=findViewById(R.id.pause);

        interstitialAd = new InterstitialAd(FacialWorkout.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        TextView desc;

        desc=findViewById(R.id.desc);
        timerView = findViewById(R.id.timer);

        // Made here so onStop, onDestroy and the back dialog have a player to stop even if no end
        // sound has played.
        player = new SimpleExoPlayer.Builder(getApplicationContext()).build();

        imageView =findViewById(R.id.imageview);
        animationIds=new ArrayList<>();
        exerciseTimes=new ArrayList<>();
        exerciseTitles=new ArrayList<>();
        // These replace the empty lists above. The caller must send all three extras with equal
        // lengths, since index i is read from each.
        animationIds=getIntent().getIntegerArrayListExtra("animations");
        exerciseTimes=getIntent().getIntegerArrayListExtra("time");
        exerciseTitles=getIntent().getStringArrayListExtra("title");
        // Instructions follow the stored preference, which is on until the user turns it off
        boolean instruction=PreferenceStore.getBoolean("instr",true);
        instructionsEnabled=instruction;
        instructionSwitch.setChecked(instruction);
        boolean longbreak= PreferenceStore.getBoolean("lngbrk",false);

        if(longbreak)
        {
            breakSeconds=10;
            longBreakSwitch.setChecked(true);


        }
        else
        {
            breakSeconds=5;
            longBreakSwitch.setChecked(false);

        }
        boolean sounds= PreferenceStore.getBoolean("sounds",true);

        if(sounds)
        {
            soundsEnabled=true;
            soundsSwitch.setChecked(true);

        }
        else
        {
            soundsEnabled=false;
            soundsSwitch.setChecked(false);
        }
        // Both paths show the pause button; with instructions on, the first exercise starts from
        // the instruction dialog, otherwise at once.
        if(instructionsEnabled)
        {
            pauseButton.setVisibility(View.VISIBLE);
            showInstructionDialog();
        }
        else {
            pauseButton.setVisibility(View.VISIBLE);

            showExercise();
        }
        // Attached after the setChecked calls above, so restoring the switches from preferences
        // does not fire the listeners and write the same values back.
        setupListeners();
    }
    @Override
    protected void onDestroy() {
        try {
            saveTimeSpent();
            if (player != null && timerView != null) {
                player.stop();
                player.release();
                timerView.stopTimer();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
    /**
     * Stops the exercise countdown and holds any registered dialog countdown and the stopwatch
     * while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            pauseStopwatch();
            timerView.stopTimer();
            if (dialogTimer != null) dialogTimer.pause();
        } catch (Exception ignored) {
        }

    }
    /**
     * Resumes the stopwatch and any registered dialog countdown. An exercise that was running
     * restarts from its full duration, with play hidden and pause shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeStopwatch();
        if (dialogTimer != null) dialogTimer.resume();
        if(timerRunning)
        {
            try {
                timerView=findViewById(R.id.timer);
                startTimer(timerDuration);
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);

            } catch (Exception ignored) {
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        startStopwatch(this);
    }

    /**
     * Saves time each time the screen leaves view; onStart then starts a fresh stopwatch when the
     * screen returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            saveTimeSpent();
            if (player != null && timerView != null) {
                player.stop();
                player.release();
                timerView.stopTimer();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves to the next exercise without waiting, through the same break dialog but with no end
     * sound. On the last exercise it only shows a notice, and the workout goes on until that timer
     * ends.
     */
    public void skipexercisex(View view) {

        if(playButton.getVisibility()==View.VISIBLE)
        {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
        if(currentIndex!=animationIds.size()-1)
        {
            if(timerView != null) {
                timerView.stopTimer();
            }
            // Clearing timerRunning keeps onResume and the play button from restarting the skipped
            // exercise's timer.
            timerRunning = false;
            currentIndex++;
            showBreakDialog();
        }
        else
        {
            String text = "It was the last one !";
            // The notice follows the stored language, with the same "en" test that onCreate uses
            // to pick the locale.
            if (PreferenceStore.getString("lang", "en").equals("en")) {
                text = "It was the last one !";

            } else {
                text = "आखरी एक्सरसाइज यही हे!";
            }
            Snackbar.make(findViewById(R.id.container), text, Snackbar.LENGTH_LONG).show();
        }


    }
}
