/*
 * Runs a guided yoga session on screen. It starts with a 22 second breathing countdown, then plays
 * each pose from the intent's lists in turn, with a break dialog and, if the switch is on, a 15
 * second instruction dialog between poses. showExercise starts a countdown through startCountdown,
 * whose finish handler advances exerciseIndex and opens showBreakDialog; that dialog leads to
 * showInstructionDialog or back to showExercise, so control loops until the last index ends in
 * finishWorkout. The instruction, long break and sound switches write to PreferenceStore and
 * change fields read at the next step. A StopWatch started in onStart, suspended in onPause and
 * resumed in onResume adds its time to a stored total when the activity stops or the user quits.
 * On completion it adds calories, records the session in RecordsStore and opens WorkoutSuccess,
 * after an interstitial ad if one has loaded.
 */
package studios.maxx.indiandiet.activities.workoutactivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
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

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import org.apache.commons.lang3.time.StopWatch;
import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.WorkoutSuccess;
import studios.maxx.indiandiet.utils.PreferenceStore;
import studios.maxx.indiandiet.utils.RecordsStore;

public class NewYogaWorkout extends AppCompatActivity {
    /**
     * Loaded in onCreate so that by the end of the session finishWorkout can check isLoaded and
     * show it.
     */
    private InterstitialAd interstitialAd;
    SwitchCompat instructionSwitch,longBreakSwitch,soundsSwitch;
    GifImageView  gifPreview,nextGifView;
    TextView  titleView,descView,nextTitleView;
    /**
     * Position in the anim, time and title lists. It stays 0 through the breathing warm-up, which
     * runs with advance off, and grows by one after each pose's countdown or a skip.
     */
    int exerciseIndex =0;
    Boolean showInstructions = true;
    RelativeLayout bottomBar;
    EasyCountDownTextview countDownTimer;
    LottieAnimationView animationView;
    ImageButton playButton,pauseButton;
    /**
     * Length of the break dialog countdown in seconds: 10 when the long break switch is on,
     * otherwise 5.
     */
    int breakSeconds = 5;
    /**
     * breathingShown marks that the instruction dialog has used its breathing intro, and
     * breathingStarted marks that showExercise has run the breathing countdown, so later calls of
     * each show poses instead.
     */
    boolean soundsOn = true, timerRunning=false,breathingShown=false,breathingStarted=false;
    /**
     * Advance flag of the latest startCountdown call, reused when the countdown is restarted; it
     * is false only for the breathing warm-up.
     */
    boolean timerAdvances = true;
    // The countdown of the break or instruction dialog on screen; held while the activity is
    // paused, so no exercise starts unseen.
    EasyCountDownTextview dialogTimer;
    /**
     * Plays the end-of-countdown sound. It is rebuilt by each playEndSound call and released in
     * onStop, onDestroy and the back dialog.
     */
    SimpleExoPlayer player;
    /**
     * Measures time on screen. A new instance is made in each onStart, and its time is added to
     * the stored timespent total.
     */
    StopWatch stopwatch;
    /**
     * Session key from the intent. saveProgress marks it done in RecordsStore, except the value
     * thirty, which clears all records instead.
     */
    String sessionName;
    private  void saveProgress() {
        // Adds the number of poses in the session to the running total; for example, a stored 30
        // and 12 titles give 42.
        PreferenceStore.putInt("exercisecount", PreferenceStore.getInt("exercisecount", 0) + titles.size());
        if (sessionName.equalsIgnoreCase("thirty")) {
            RecordsStore.clear();
            Toast.makeText(this, "30 Day Plan has been reset !", Toast.LENGTH_SHORT).show();
        } else {
            RecordsStore.putBoolean(sessionName, true);
        }
    }
   /**
    * Asset paths of the pose GIFs, opened with getAssets().openFd and shown through GifDrawable.
    */
   ArrayList<String> animFiles;
    private void showNextExercise() {
        // On the last pose there is nothing to preview, so the next-up panel is hidden instead.
        if (exerciseIndex != animFiles.size()-1) {
            try {
                AssetFileDescriptor ad = getAssets().openFd(animFiles.get(exerciseIndex+1));
                GifDrawable drawable= new GifDrawable(ad);
                nextGifView.setImageDrawable(drawable);
                // Turns a name such as yoga_tree_pose.gif into TREE POSE; String.replace swaps
                // every underscore, not only the first.
                String title = titles.get(exerciseIndex+1).replace("yoga_","").replace("_"," ").replace(".gif","").toUpperCase();

                // Numbering is one-based and shows the following pose, so at exerciseIndex 0 the
                // preview reads 2. followed by the title.
                nextTitleView.setText((exerciseIndex + 2) + ". " + title);

            } catch (Exception e){
                e.printStackTrace();
            }

        } else {
            nextGifView.setVisibility(View.GONE);
            nextTitleView.setText(" ");
        }
    }
    private void setupListeners() {
          playButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // timerRunning is set by the countdown's ticks, so clicks before the first tick
                  // or after a countdown finishes are ignored.
                  if (!timerRunning) {
                      return;
                  }
                  try {
                      if (countDownTimer != null) {
                          // Continues from where the pause button stopped it, while the else
                          // branch starts over from the full timerSeconds.
                          countDownTimer.resume();
                          pauseButton.setVisibility(View.VISIBLE);
                          try {
                              animationView.playAnimation();
                          } catch (Exception e){}

                      } else {
                          try {
                              animationView.playAnimation();
                          } catch (Exception e){}
                          countDownTimer = findViewById(R.id.timer);
                          startCountdown(timerSeconds,timerAdvances);
                          pauseButton.setVisibility(View.VISIBLE);
                      }
                      playButton.setVisibility(View.GONE);
                      Toast.makeText(NewYogaWorkout.this, "Resumed !", Toast.LENGTH_SHORT).show();
                  } catch (Exception e){

                  }

              }
          });
        pauseButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Pauses only the view's countdown. timerRunning stays true, so leaving and
                  // returning to the app makes onResume restart the countdown from its full
                  // length.
                  countDownTimer.pause();
                  Toast.makeText(NewYogaWorkout.this, "Paused !", Toast.LENGTH_SHORT).show();
                  try {
                      animationView.pauseAnimation();
                  } catch (Exception e){}
                  pauseButton.setVisibility(View.GONE);
                  playButton.setVisibility(View.VISIBLE);
              }
          });
          // Each settings switch writes its preference and updates its field at once. The new
          // value is read at the next break or dialog, not by the countdown already running.
          instructionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
                      // Read by showBreakDialog when the next break is built.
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
                  if (isChecked) {
                      PreferenceStore.putBoolean("sounds", true);
                      soundsOn = true;
                  } else {
                      PreferenceStore.putBoolean("sounds", false);
                      soundsOn  = false;
                  }
              }
          });
    }
    private void setLocale(Context context, String lang) {
        // Changes the default locale and the base context's resource configuration, so strings
        // inflated afterwards use English or Hindi.
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window lay out beyond the screen bounds, under the system bars.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Both stores are initialized before any preference is read below, including the language
        // choice.
        PreferenceStore.initialize(this);
        RecordsStore.initialize(this);
        // Any stored language other than en falls back to Hindi.
        if (PreferenceStore.getString("lang", "en").equals("en")) {
            setLocale(Extendit.getAppContext(), "en");
        } else {
            setLocale(Extendit.getAppContext(), "hi");
        }
        // Called after setLocale so the inflated layout picks up the chosen language.
        setContentView(R.layout.activity_new_yoga_workout);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialad));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        getIntent().getBooleanExtra("quick", false);

          titleView = findViewById(R.id.title);
          descView = findViewById(R.id.desc);
          countDownTimer =  findViewById(R.id.timer);
          animationView = findViewById(R.id.animationView);
           instructionSwitch = findViewById(R.id.instr);
          longBreakSwitch = findViewById(R.id.longbrk);
          soundsSwitch= findViewById(R.id.sounds);
          TextView quickSettings = findViewById(R.id.quicksettings);
          TextView timerTitle = findViewById(R.id.timertitle);
          gifPreview = findViewById(R.id.gifimagef);
         nextTitleView = findViewById(R.id.titlenext);
          nextGifView = findViewById(R.id.nextanimation);
          bottomBar = findViewById(R.id.bottombar);
        // The bottom bar with the next-pose preview stays hidden through the breathing warm-up and
        // is shown by showExercise once poses begin.
        bottomBar.setVisibility(View.INVISIBLE);
          playButton = findViewById(R.id.play);
          pauseButton = findViewById(R.id.pause);
        // Instructions follow the stored switch, which is on until the user turns it off
        showInstructions = PreferenceStore.getBoolean("instr", true);
        instructionSwitch.setChecked(showInstructions);
          // The stored long break and sound choices set both the fields and the switches.
          // setChecked runs before setupListeners, so these calls do not write the preferences
          // back.
          if (PreferenceStore.getBoolean("lngbrk", false)) {
              breakSeconds = 10;
              longBreakSwitch.setChecked(true);
          } else {
              breakSeconds = 5;
              longBreakSwitch.setChecked(false);
          }
          if (PreferenceStore.getBoolean("sounds",true)) {
              soundsOn = true;
            soundsSwitch.setChecked(true);
          } else {
              soundsOn = false;
              soundsSwitch.setChecked(false);
          }
          // The three lists are read at the same exerciseIndex throughout, so they are expected to
          // have equal lengths and matching order.
          animFiles =     getIntent().getStringArrayListExtra("anim");
        timesList = getIntent().getIntegerArrayListExtra("time");
        titles =   getIntent().getStringArrayListExtra("title");
        getIntent().getStringArrayListExtra("desc");
        sessionName = getIntent().getStringExtra("session");
        // With instructions off, the breathing intro dialog is skipped and the warm-up starts.
        if (showInstructions) {
            // Control then moves on by itself: the dialog's countdown or its Go button calls
            // showExercise, which starts the breathing countdown.
            showInstructionDialog();
            pauseButton.setVisibility(View.VISIBLE);
        } else {
            breathingShown = true;
            pauseButton.setVisibility(View.VISIBLE);
            showExercise();
        }
        setupListeners();
    }


    ArrayList<Integer> timesList;
    ArrayList<String> titles;
    @Override
    protected void onDestroy() {
        // saveElapsedTime adds nothing if onStop already stopped the stopwatch, because a stopped
        // StopWatch no longer reports isStarted.
        try {
            saveElapsedTime();
            if (player != null && countDownTimer != null) {
                player.stop();
                player.release();
                countDownTimer.stopTimer();
            }
        } catch (Exception e){
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();

        try {
            pauseStopwatch();
            // This uses stopTimer rather than pause, and onResume restarts the countdown from
            // timerSeconds, so a 30 second pose left at 12 seconds runs the full 30 again.
            countDownTimer.stopTimer();
            // Skipped when the user paused that dialog, since its pause button clears dialogTimer,
            // so returning leaves it paused.
            if (dialogTimer != null) dialogTimer.pause();
        } catch (Exception e){

        }

    }
    public void pauseStopwatch() {
        // Suspends only a running watch that is not yet suspended, so repeated onPause calls do
        // nothing more and a stopped watch stays stopped.
        if (stopwatch != null && stopwatch.isStarted() && !stopwatch.isSuspended()) {
            stopwatch.suspend();
            Log.i("stopped","paused");
        }
    }
    public void resumeStopwatch() {
        // Only a suspended watch resumes. A new one from onStart is already running, and one
        // stopped in onStop is left alone.
        if (stopwatch != null && stopwatch.isSuspended()) {
            stopwatch.resume();
            Log.i("stopped","resumed");
        }
    }
      int timerSeconds;
    @Override
    protected void onResume() {
        super.onResume();
          resumeStopwatch();
          if (dialogTimer != null) dialogTimer.resume();
          // Restarts only a pose or breathing countdown that was mid-run. timerRunning is false
          // from a finish until the next first tick, so nothing restarts while a break or
          // instruction dialog is open.
          if (timerRunning) {
              try {
                  countDownTimer = findViewById(R.id.timer);
                  startCountdown(timerSeconds, timerAdvances);
                  playButton.setVisibility(View.GONE);
                  pauseButton.setVisibility(View.VISIBLE);
                  if (animationView.getVisibility() == View.VISIBLE) {
                      animationView.playAnimation();
                  }
              } catch (Exception e){}
          }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes a new StopWatch each time, so the time counted here runs from this start to the
        // next onStop.
        startStopwatch(this);
    }
    public void saveElapsedTime() {

        if (stopwatch != null && stopwatch.isStarted()) {
            // Milliseconds since start minus suspended spans; for example, 90000 added to a stored
            // 600000 gives 690000.
            long elapsedMillis = stopwatch.getTime();
            stopwatch.stop();
            long totalTime = elapsedMillis + PreferenceStore.getLong("timespent",0);
            PreferenceStore.putLong("timespent",totalTime);
            Log.i("stopped",String.valueOf(totalTime));
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Banks the time so far whenever the app is left; onStart then starts a fresh watch on
        // return.
        saveElapsedTime();
        try {
            // Both must be set. Before the first end sound, player is null and this block is
            // skipped, though onPause has already stopped the countdown.
            if (player != null && countDownTimer != null) {
                player.stop();
                player.release();
                countDownTimer.stopTimer();
            }
        } catch (Exception e){
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.backpress_dialog,null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_NOT_TOUCH_MODAL makes the dialog window take all touches, so taps outside
        // it do not reach the workout behind.
        wlp.flags &=~ WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Turns dimming off, so the workout stays fully visible above the bottom dialog.
        wlp.dimAmount = 0.0f;
        window.setAttributes(wlp);
        Button yes  = dialogView.findViewById(R.id.yes);
        Button no = dialogView.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Banks the time before finish, so onStop later finds the watch already
                    // stopped and adds nothing twice.
                    saveElapsedTime();
                    if (player != null && countDownTimer != null) {
                        player.stop();
                        player.release();
                        countDownTimer.stopTimer();
                    }
                    dialog.dismiss();
                    finish();
                } catch (Exception e){

                }

            }

        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A dialog is not shown on an activity that is finishing, and any other show failure is
        // swallowed.
        if (!isFinishing()){
            try {
                dialog.show();
            } catch (Exception e){

            }

        }


    }
      public void showInstructionDialog(){
          AlertDialog.Builder builder= new AlertDialog.Builder(this);
          // Not cancelable, so the dialog ends only through its countdown or the Go button.
          builder.setCancelable(false);
          View dialogView = getLayoutInflater().inflate(R.layout.instruction_dialog_with_gif,null);
          builder.setView(dialogView);
          final AlertDialog  dialog= builder.create();
         final  LottieAnimationView dialogAnimation  = dialogView.findViewById(R.id.animationView);
          final GifImageView dialogGif = dialogView.findViewById(R.id.gifpreview);
          // The first dialog introduces the breathing warm-up instead of an exercise
          if (!breathingShown) {
              dialogAnimation.setAnimation(R.raw.breathing);
              dialogAnimation.loop(true);
              dialogAnimation.playAnimation();
              // Set here so every later dialog shows the current pose instead.
              breathingShown = true;
          } else {
              dialogAnimation.setVisibility(View.GONE);
              try {
                  // Previews the pose about to start; after a pose finishes, exerciseIndex has
                  // already moved on to the next one.
                  AssetFileDescriptor ad = getAssets().openFd(animFiles.get(exerciseIndex));
                  GifDrawable drawable= new GifDrawable(ad);
                  dialogGif.setImageDrawable(drawable);
              } catch (Exception e){
                  e.printStackTrace();
              }
              TextView dialogTitle = dialogView.findViewById(R.id.title);
              TextView dialogDesc = dialogView.findViewById(R.id.desc);

                  dialogTitle.setText(titles.get(exerciseIndex).replace("yoga_","").replace("_"," ").replace(".gif","").toUpperCase());
            // The description repeats the pose's duration from timesList, in English or Hindi
            // according to the stored language.
            if (PreferenceStore.getString("lang", "en").equals("en")) {
                dialogDesc.setText("Keep doing for " + timesList.get(exerciseIndex) + " Seconds");
            } else {
                dialogDesc.setText(timesList.get(exerciseIndex)+" सेकंड तक करते रहे");

            }


          }
          final EasyCountDownTextview countDownTextview = dialogView.findViewById(R.id.timer);
          // Fifteen seconds pass before the pose starts on its own.
          countDownTextview.setTime(0, 0, 0, 15);
          countDownTextview.setOnTick(new CountDownInterface() {
              @Override
              public void onFinish() {
                  // showExercise runs before dismiss, so the pose countdown starts even if
                  // dismissing throws.
                  showExercise();
                  try {
                      dialog.dismiss();
                  } catch (Exception e){

                  }

              }

              @Override
              public void onTick(long l) {

              }
          });
          try {
            countDownTextview.startTimer();
          } catch (Exception e){

          }
          // Registered so that onPause and onResume hold this countdown while the user is away.
          dialogTimer = countDownTextview;
          final MaterialButton pause = dialogView.findViewById(R.id.pause);
          final MaterialButton resume = dialogView.findViewById(R.id.resume);
          pause.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  countDownTextview.pause();
                  // Cleared so that onResume does not restart a countdown the user paused.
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
                      // Registered again so that lifecycle pauses cover the countdown once more.
                      dialogTimer = countDownTextview;
                      resume.setVisibility(View.GONE);
                      pause.setVisibility(View.VISIBLE);
                  } else {
                      showExercise();
                      try {
                          dialog.dismiss();
                          countDownTextview.stopTimer();
                      } catch (Exception e){

                      }
                  }

              }
          });
         final MaterialButton gotoEx =dialogView.findViewById(R.id.go);
         gotoEx.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  showExercise();
                  try {
                      dialog.dismiss();
                      // Stops the 15 second countdown so its onFinish does not call showExercise a
                      // second time.
                      countDownTextview.stopTimer();
                  } catch (Exception e){

                  }

              }
          });
          if (showInstructions) {
              if (!isFinishing()){
                  try {
                      dialog.show();
                  } catch (Exception e){

                  }
              }

          } else {
              showExercise();
          }


      }
    public void showExercise() {
          // A 22 second breathing exercise runs before the first pose
          if (!breathingStarted) {
              animationView.setAnimation(R.raw.breathing);
              animationView.setSpeed(1);
              animationView.loop(true);
              animationView.playAnimation();
              breathingStarted = true;
              titleView.setText("Breathing Exercise");
              // advance is false, so the breathing finish leaves exerciseIndex at 0 and the first
              // pose follows the break.
              startCountdown(22,false);

          } else {
              // From here on, each call shows pose exerciseIndex with the pose after it previewed
              // below.
              bottomBar.setVisibility(View.VISIBLE);
              showNextExercise();
              // The Lottie view held the breathing animation; poses use the GIF view instead.
              animationView.setVisibility(View.GONE);
              try {
                  AssetFileDescriptor ad = getAssets().openFd(animFiles.get(exerciseIndex));
                  GifDrawable drawable= new GifDrawable(ad);
                  gifPreview.setImageDrawable(drawable);
              } catch (Exception e){
                  e.printStackTrace();
              }
              String title =  titles.get(exerciseIndex).replace("yoga_","").replace("_"," ").replace(".gif","").toUpperCase();

              // Titles are numbered from one, so exerciseIndex 0 shows 1.
              this.titleView.setText((exerciseIndex + 1) + ". " + title);

              if (PreferenceStore.getString("lang", "en").equals("en")) {
                  descView.setText("Keep doing for " + timesList.get(exerciseIndex) + " Seconds");
              } else {
                  descView.setText(timesList.get(exerciseIndex)+" सेकंड तक करते रहे");

              }

              // Runs for the pose's seconds from timesList and advances the index when it ends.
              startCountdown(timesList.get(exerciseIndex),true);

          }


    }
    public void startStopwatch(Context context) {
        stopwatch = new StopWatch();
        stopwatch.start();
        Log.i("stopped","started");

    }
    public void startCountdown(int seconds,final boolean advance) {
          // Kept so that onResume and the play button can start the countdown again with the same
          // length, which is the full value passed in, and the same advance flag.
          timerSeconds = seconds;
          timerAdvances = advance;
          // Each call also registers a new tick listener, which carries this call's advance flag
          // into onFinish.
          countDownTimer.setTime(0,0,0, seconds);
          countDownTimer.setOnTick(new CountDownInterface() {
              @Override
              public void onFinish() {
                  timerRunning = false;
                  Log.i("curre",String.valueOf(exerciseIndex));
                  Log.i("curre", String.valueOf(timesList.size()-1));
                  // The finish test uses the index before any advance. With three poses, the
                  // countdown at index 2 ends the workout, with no end sound and no break.
                  if (exerciseIndex == timesList.size()-1) {
                      finishWorkout();
                  } else {
                      // Pausing the Lottie animation matters only for the breathing warm-up, since
                      // the view is hidden during poses.
                      animationView.pauseAnimation();
                      if (soundsOn) {
                          playEndSound();
                      }

                      // Only pose countdowns advance; the breathing countdown leaves the index on
                      // the first pose.
                      if(advance) {
                          exerciseIndex++;
                      }
                      // Control continues in the break dialog, whose countdown leads to the
                      // instruction dialog or straight to showExercise.
                      showBreakDialog();
                  }
              }

              @Override
              public void onTick(long l) {
                // timerRunning is true only between this callback and onFinish(); the play button ignores
                // clicks and onResume skips the restart while it is false.
                timerRunning = true;
              }
          });
        try {
            countDownTimer.startTimer();
        } catch (Exception e){

        }

    }



    public void showBreakDialog() {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setCancelable(false);
          View dialogView = getLayoutInflater().inflate(R.layout.break_dialog, null);
          builder.setView(dialogView);
          final AlertDialog dialog = builder.create();


          EasyCountDownTextview countDownTextview = dialogView.findViewById(R.id.timer);
          // The break length comes from the long break switch at the time the dialog is built: 5
          // or 10 seconds.
          countDownTextview.setTime(0, 0, 0, breakSeconds);
          countDownTextview.setOnTick(new CountDownInterface() {
              @Override
              public void onFinish() {
                   try {
                       dialog.dismiss();

                   } catch (Exception e){

                   }

                  // showInstructions is read when the break ends, so turning the switch during the
                  // session takes effect at the next break.
                  if (showInstructions) {
                      showInstructionDialog();
                  } else {
                      showExercise();
                  }
              }

              @Override
              public void onTick(long l) {

              }
          });
          try {
            countDownTextview.startTimer();
          } catch (Exception e){

          }
          // Lets onPause and onResume hold the break while the user is away.
          dialogTimer = countDownTextview;

          if (!isFinishing()){

              try {
                dialog.show();
              } catch (Exception e){

              }
          }




    }
    public void finishWorkout() {
        // If the ad is ready, the reward and navigation wait until it is closed or fails;
        // otherwise they run at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Each finished yoga session adds a fixed 40 to the stored calorie total.
                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 40);
                    saveProgress();
                    Intent intent = new Intent(NewYogaWorkout.this, WorkoutSuccess.class);
                    // The result screen's intent carries yoga set to true.
                    intent.putExtra("yoga",true);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 40);
                    saveProgress();
                    Intent intent = new Intent(NewYogaWorkout.this, WorkoutSuccess.class);
                    intent.putExtra("yoga",true);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 40);
                    saveProgress();
                    Intent intent = new Intent(NewYogaWorkout.this, WorkoutSuccess.class);
                    intent.putExtra("yoga",true);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            PreferenceStore.putLong("calorie", PreferenceStore.getLong("calorie", 0) + 40);
            saveProgress();
            Intent intent = new Intent(this, WorkoutSuccess.class);
            intent.putExtra("yoga",true);
            startActivity(intent);
            // finish removes this activity, so going back from the result screen does not return
            // to the completed session.
            finish();
        }

    }
    void playEndSound() {
        // The factory returns the data source opened below, so the player reads from that same
        // instance; the first open only gives the Uri, so it is closed again.
        if (player == null){
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            DataSpec data = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());

            try {
                rawResourceDataSource.open(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DataSource.Factory factory = () -> rawResourceDataSource;
            MediaSource audioSource = new ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.prepare(audioSource);
        } else {
            // Any earlier player is released first, so only one is held at a time and each call
            // plays the sound from the start.
            player.release();
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            DataSpec data = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());

            try {
                rawResourceDataSource.open(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DataSource.Factory factory = () -> rawResourceDataSource;
            MediaSource audioSource = new ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(rawResourceDataSource.getUri());
            try {
                rawResourceDataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.prepare(audioSource);
        }

        // Playback starts as soon as preparation finishes; nothing here waits for it.
        player.setPlayWhenReady(true);

    }

    public void skipexercisex(View view) {
        // Skipping puts the controls back into the running state, since the break dialog and the
        // next countdown follow.
        if (playButton.getVisibility() == View.VISIBLE) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
        // Uses the anim list's size for the last-pose test, as showNextExercise does. On the last
        // pose the user gets a message instead, in English or Hindi.
        if (exerciseIndex != animFiles.size() -1) {
            if (countDownTimer != null) {
                countDownTimer.stopTimer();
            }
            // Cleared so that leaving and returning during the break dialog does not restart the
            // abandoned countdown.
            timerRunning = false;
            // Advances directly, skipping the countdown's finish handler, and the break then leads
            // into the following pose.
            exerciseIndex++;
            showBreakDialog();
        } else {

            Snackbar.make(findViewById(R.id.container), PreferenceStore.getString("lang","en").equals("en") ? "It was the last one !" : "आखरी एक्सरसाइज यही है!", Snackbar.LENGTH_LONG).show();
        }
    }
}
