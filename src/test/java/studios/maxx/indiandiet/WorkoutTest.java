/*
 * Tests the workout path: the power menu, the three exercise lists, the single-exercise preview,
 * the timed run screens and the success screen. Runs move only on Robolectric's simulated
 * main-looper clock, so idle(ms) advances a run's countdowns by exact amounts. The test uses these
 * timings: a 5 s break after each exercise, a 10 s long break, and instruction dialogs that count
 * down before an exercise. The helpers read private state by reflection: the run's player field,
 * the ExoPlayer internals down to the end-sound data source factory, and the Lottie view's
 * animation resource id. walk drives most runs: it turns instructions off, skips through, records
 * each exercise as "title@timer", then idles out the last exercise so the run completes.
 */
package studios.maxx.indiandiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import studios.maxx.indiandiet.activities.BaseActivity;
import studios.maxx.indiandiet.activities.PowerActivity;
import studios.maxx.indiandiet.activities.SingleItemWorkoutPreview;
import studios.maxx.indiandiet.activities.WorkoutSuccess;
import studios.maxx.indiandiet.activities.exerciselist.FourtinExerciseList;
import studios.maxx.indiandiet.activities.exerciselist.ListExercises;
import studios.maxx.indiandiet.activities.exerciselist.NineExerciseList;
import studios.maxx.indiandiet.activities.workoutactivity.FifteenWorkout;
import studios.maxx.indiandiet.activities.workoutactivity.RawResourceSourceFactory;
import studios.maxx.indiandiet.activities.workoutactivity.SevenWorkout;
import studios.maxx.indiandiet.activities.workoutactivity.TenMinWorkout;
import studios.maxx.indiandiet.utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest extends ScreenTestBase {

    @Test
    public void powerMenuOpensTheThreeListsCountsOpensAndCloses() {
        // counterx lives in the default shared preferences, and each PowerActivity that is built
        // adds one to it, so 1 becomes 2 here and 3 below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("counterx", 1).commit();
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        home.findViewById(R.id.getstarted).performClick();
        Intent toPower = shadowOf(home).getNextStartedActivity();
        assertEquals(PowerActivity.class.getName(), toPower.getComponent().getClassName());

        PowerActivity power = Robolectric.buildActivity(PowerActivity.class, toPower).setup().get();
        assertEquals(2, counterx());
        assertOpens(power, "7 minute", ListExercises.class);
        assertOpens(power, "10 minute", NineExerciseList.class);
        assertOpens(power, "15 minute", FourtinExerciseList.class);
        // click finds views by text ignoring case and matching any part, so "Back" must not also
        // match an earlier view.
        click(power, "Back");
        assertTrue(power.isFinishing());

        // the third counted open is the one that would show an ad; none loads, so back closes
        PowerActivity again = Robolectric.buildActivity(PowerActivity.class, toPower).setup().get();
        assertEquals(3, counterx());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void exerciseListsShowTheirRowsInEitherLanguageAndOpenPreviewAndRun() {
        // The lists have 10, 17 and 14 rows. Each last row's duration and animation are checked,
        // and both the preview and Start buttons are tried through checkList.
        checkList(fromPower("7 minute", ListExercises.class), 10, "1. warm up", "10. plank low to high",
                "30 Sec", R.raw.plank_low_to_high, SevenWorkout.class);
        checkList(fromPower("15 minute", FourtinExerciseList.class), 17, "1. warm up", "17. side plank ",
                "45 Sec", R.raw.side_plank_woman, FifteenWorkout.class);
        checkList(fromPower("10 minute", NineExerciseList.class), 14, "1. warm up", "14. side plank ",
                "30 Sec", R.raw.side_plank_woman, TenMinWorkout.class);

        // row scrolls to position 5 first, because rows that are off screen have no view holder to
        // read.
        assertEquals(R.raw.crab_toe_touches,
                animRes(row(fromPower("7 minute", ListExercises.class), 5).findViewById(R.id.nextanimation)));

        PreferenceStore.putString("lang", "hi");
        // Each list reads "lang" when it is built, so setting it before fromPower is enough to get
        // the Hindi titles.
        assertEquals("१. वार्म उप", rowTitle(fromPower("7 minute", ListExercises.class), 0));
        assertEquals("१. वार्म उप", rowTitle(fromPower("15 minute", FourtinExerciseList.class), 0));
        assertEquals("14. साइड प्लैंक ", rowTitle(fromPower("10 minute", NineExerciseList.class), 13));
    }

    @Test
    public void previewStepsThroughTheListAndStopsAtItsEnds() {
        ListExercises list = Robolectric.buildActivity(ListExercises.class).setup().get();
        // Row 8 carries index 8 to the preview, which shows the title upper-cased as "9. TRICEP
        // CURLS".
        row(list, 8).performClick();
        SingleItemWorkoutPreview preview = Robolectric.buildActivity(SingleItemWorkoutPreview.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertPreview(preview, "9. TRICEP CURLS", "30", R.raw.tricep_curls_woman);

        click(preview, "Next");
        assertPreview(preview, "10. PLANK LOW TO HIGH", "30", R.raw.plank_low_to_high);
        // At the last exercise, Next keeps the preview where it is and only shows a snackbar.
        click(preview, "Next");
        assertEquals("It was the last one !", snackbar(preview));
        assertPreview(preview, "10. PLANK LOW TO HIGH", "30", R.raw.plank_low_to_high);

        // Nine steps back from index 9 reach index 0, and one more step back is refused with a
        // snackbar.
        for (int i = 0; i < 9; i++) {
            click(preview, "Previous");
        }
        assertPreview(preview, "1. WARM UP", "20", R.raw.warm_up_guy);
        click(preview, "Previous");
        assertEquals("It was the first one !", snackbar(preview));
        assertPreview(preview, "1. WARM UP", "20", R.raw.warm_up_guy);

        click(preview, "Close");
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aRunGoesThroughInstructionsCountdownPauseBreakAndSwitches() throws Exception {
        // The run opens with an instruction dialog whose timer shows 00:14 and drops by one for
        // each simulated second. Go closes it and starts the warm-up at its full 20 s.
        SevenWorkout run = startSeven();
        Dialog instructions = ShadowDialog.getLatestDialog();
        assertTrue(instructions.isShowing());
        assertEquals("1. WARM UP", text(instructions, R.id.title));
        assertEquals("00:14", text(instructions, R.id.timer));
        idle(1000);
        assertEquals("00:13", text(instructions, R.id.timer));
        instructions.findViewById(R.id.go).performClick();
        idle(0);
        assertFalse(instructions.isShowing());
        assertEquals("1. WARM UP", text(run, R.id.title));
        assertEquals(R.raw.warm_up_guy, animRes(run.findViewById(R.id.animationView)));
        assertEquals("2. jumping jack", text(run, R.id.titlenext));
        assertEquals("00:20", text(run, R.id.timer));

        idle(5000);
        assertEquals("00:15", text(run, R.id.timer));
        // While paused, 10 s pass with the timer stuck at 00:15, and the play button shows. After
        // play, 5 s bring it to 00:10.
        run.findViewById(R.id.pause).performClick();
        idle(10000);
        assertEquals("00:15", text(run, R.id.timer));
        assertEquals(View.VISIBLE, run.findViewById(R.id.play).getVisibility());
        run.findViewById(R.id.play).performClick();
        idle(5000);
        assertEquals("00:10", text(run, R.id.timer));

        SimpleExoPlayer before = player(run);
        // The last 10 s end the warm-up. The old player is released and replaced by a new one
        // playing the end sound, and the 5 s break dialog appears.
        idle(10000);
        assertNotSame(before, player(run));
        assertTrue(released(before));
        assertTrue(player(run).getPlayWhenReady());
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.endsounds),
                player(run).getCurrentMediaItem().playbackProperties.uri);
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertEquals("00:05", text(pause, R.id.timer));
        idle(5000);
        assertFalse(pause.isShowing());
        // After the break, the next instruction dialog runs for 14 s, and then jumping jack starts
        // at its full 20 s.
        Dialog next = ShadowDialog.getLatestDialog();
        assertEquals("2. JUMPING JACK", text(next, R.id.title));
        idle(14000);
        assertFalse(next.isShowing());
        assertEquals("2. JUMPING JACK", text(run, R.id.title));
        assertEquals("00:20", text(run, R.id.timer));

        // Each toggle is saved in PreferenceStore right away, as the three checks below show.
        run.findViewById(R.id.longbrk).performClick();
        run.findViewById(R.id.sounds).performClick();
        run.findViewById(R.id.instr).performClick();
        assertTrue(PreferenceStore.getBoolean("lngbrk", false));
        assertFalse(PreferenceStore.getBoolean("sounds", true));
        assertFalse(PreferenceStore.getBoolean("instr", true));
        // With sounds off, the player is not replaced when the exercise ends. The long break lasts
        // 10 s instead of 5 s.
        before = player(run);
        idle(20000);
        assertSame(before, player(run));
        Dialog longPause = ShadowDialog.getLatestDialog();
        assertEquals("00:10", text(longPause, R.id.timer));
        idle(10000);
        assertFalse(longPause.isShowing());
        // No newer dialog appeared, so with instructions off the third exercise starts straight
        // after the break.
        assertSame(longPause, ShadowDialog.getLatestDialog());
        assertEquals("3. BOAT HOL LEG FLUTTER", text(run, R.id.title));
    }

    @Test
    public void skipStopsAtTheLastAndBackAsksBeforeLeaving() {
        SevenWorkout run = startSeven();
        // Instructions are turned off first, so after each skip only the 5 s break passes before
        // the next exercise starts.
        run.findViewById(R.id.instr).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
        for (int i = 0; i < 9; i++) {
            click(run, "Skip exercise");
            idle(5000);
        }
        assertEquals("10. PLANK LOW TO HIGH", text(run, R.id.title));
        // snackbar idles for 1 s, and no snackbar may show before the last skip.
        assertNull(snackbar(run));
        click(run, "Skip exercise");
        assertEquals("It was the last one !", snackbar(run));
        assertEquals("10. PLANK LOW TO HIGH", text(run, R.id.title));

        run.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        // "No" closes the dialog and resumes the run, which the moving timer shows.
        back.findViewById(R.id.no).performClick();
        idle(0);
        assertFalse(back.isShowing());
        assertFalse(run.isFinishing());
        String left = text(run, R.id.timer);
        idle(1000);
        assertNotEquals(left, text(run, R.id.timer));

        run.onBackPressed();
        // "Yes" finishes the run and must record a nonzero timespent.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(run.isFinishing());
        assertTrue(PreferenceStore.getLong("timespent", 0) > 0);
    }

    @Test
    public void finishingARunCreditsItAndHomeShowsTheTotals() {
        // The seeded totals make the credit visible: 10 calories become 100, so the run adds 90,
        // and 3 exercises become 13, so it adds 10.
        PreferenceStore.putLong("calorie", 10);
        PreferenceStore.putInt("exercisecount", 3);
        PreferenceStore.putLong("timespent", 120000);
        ListExercises list = Robolectric.buildActivity(ListExercises.class).setup().get();
        click(list, "Start");
        ActivityController<SevenWorkout> controller =
                Robolectric.buildActivity(SevenWorkout.class, shadowOf(list).getNextStartedActivity()).setup();
        SevenWorkout run = controller.get();
        List<String> steps = walk(run, 10);
        assertEquals("1. WARM UP", steps.get(0).split("@")[0]);
        assertEquals("10. PLANK LOW TO HIGH", steps.get(9).split("@")[0]);
        // seconds reads each exercise's full duration, since the timer is read right after that
        // exercise starts.
        assertEquals("[20, 20, 20, 20, 30, 40, 30, 30, 30, 30]", seconds(steps));

        assertTrue(run.isFinishing());
        assertEquals(100L, (long) PreferenceStore.getLong("calorie", 0));
        assertEquals(13, (int) PreferenceStore.getInt("exercisecount", 0));
        Intent toSuccess = shadowOf(run).getNextStartedActivity();
        assertEquals(WorkoutSuccess.class.getName(), toSuccess.getComponent().getClassName());
        // The controller is paused and stopped, as leaving the screen would do, before timespent
        // is checked. The time added stays small enough that home still reads "2 Mins".
        controller.pause().stop();
        assertTrue(PreferenceStore.getLong("timespent", 0) > 120000);

        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals("100 kc", text(home, R.id.colories));
        assertEquals("13", text(home, R.id.exercises));
        assertEquals("2 Mins", text(home, R.id.timespent));
        assertEquals("Continue Your Exercise", text(home, R.id.getstarted));

        WorkoutSuccess success = Robolectric.buildActivity(WorkoutSuccess.class, toSuccess).setup().get();
        assertEquals("Congratulations!\nYou did it !!\nCome back tomorrow and burn more calories :)",
                text(success, R.id.note));
        click(success, "Finish");
        assertTrue(success.isFinishing());
    }

    @Test
    public void fifteenMinuteRunHasItsListCreditAndEndSounds() throws Exception {
        FourtinExerciseList list = Robolectric.buildActivity(FourtinExerciseList.class).setup().get();
        click(list, "Start");
        ActivityController<FifteenWorkout> controller = Robolectric.buildActivity(FifteenWorkout.class,
                shadowOf(list).getNextStartedActivity()).setup();
        FifteenWorkout run = controller.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
        // The 45 s warm-up ends, and the end sound is expected to be built from raw resources.
        idle(45000);
        SimpleExoPlayer first = player(run);
        assertTrue(endSoundFactory(first) instanceof RawResourceSourceFactory);
        // left during the break: neither the break nor the next instructions count on unseen
        controller.pause();
        idle(60000);
        assertEquals("1. WARM UP", text(run, R.id.title));
        controller.resume();
        // After resume, the break and the next instructions (5 s + 20 s) and then the 45 s squat
        // kick run out. This ends exercise 2 and replaces the player.
        idle(5000 + 20000 + 45000);
        assertEquals("2. SQUAT KICK", text(run, R.id.title));
        assertTrue(endSoundFactory(player(run)) instanceof RawResourceSourceFactory);
        assertTrue(released(first));
        // Another break and instruction period brings the run to the start of exercise 3, where
        // walk begins.
        idle(5000 + 20000);

        List<String> steps = walk(run, 15);
        assertEquals("3. STEP UP ON CHAIR", steps.get(0).split("@")[0]);
        assertEquals("17. SIDE PLANK ", steps.get(14).split("@")[0]);
        assertEquals("[45, 35, 35, 35, 40, 40, 40, 40, 40, 30, 40, 30, 30, 40]",
                seconds(steps.subList(1, 15)));
        assertEquals(183L, (long) PreferenceStore.getLong("calorie", 0));
        assertEquals(17, (int) PreferenceStore.getInt("exercisecount", 0));
        assertEquals(WorkoutSuccess.class.getName(),
                shadowOf(run).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenMinuteRunHasItsListAndCreditAndKeepsInstructionsOff() throws Exception {
        NineExerciseList list = Robolectric.buildActivity(NineExerciseList.class).setup().get();
        click(list, "Start");
        Intent start = shadowOf(list).getNextStartedActivity();
        TenMinWorkout run = Robolectric.buildActivity(TenMinWorkout.class, start).setup().get();
        // Starting from zero totals, the run credits 120 calories and 14 exercises.
        List<String> steps = walk(run, 14);
        assertEquals("1. WARM UP", steps.get(0).split("@")[0]);
        assertEquals("14. SIDE PLANK ", steps.get(13).split("@")[0]);
        assertEquals("[25, 25, 25, 25, 25, 35, 40, 35, 35, 35, 30, 30, 30, 30]", seconds(steps));
        assertEquals(120L, (long) PreferenceStore.getLong("calorie", 0));
        assertEquals(14, (int) PreferenceStore.getInt("exercisecount", 0));
        assertEquals(WorkoutSuccess.class.getName(),
                shadowOf(run).getNextStartedActivity().getComponent().getClassName());

        // walk turned instructions off, so the next run starts its first exercise at once
        TenMinWorkout next = Robolectric.buildActivity(TenMinWorkout.class, start).setup().get();
        assertFalse(((CompoundButton) next.findViewById(R.id.instr)).isChecked());
        assertEquals("1. WARM UP", text(next, R.id.title));
        // The 25 s warm-up ends. The 5 s break and the 25 s second exercise follow with no
        // instructions in between, and the second end brings a new player.
        idle(25000);
        SimpleExoPlayer first = player(next);
        idle(5000 + 25000);
        assertNotSame(first, player(next));
        assertTrue(released(first));
    }

    @Test
    public void successNoteFollowsTheExtrasAndLanguage() {
        // A true boolean extra named "yoga" or "facial" picks the message. With no extra, the
        // calorie message is used, as in the earlier English check.
        assertEquals("Congratulations!\nYou did it !!\nCome back tomorrow and make yourself more healthy :)",
                note("yoga"));
        assertEquals("Congratulations!\nYou did it !!\nCome back tomorrow and shine + shape it more :)",
                note("facial"));
        PreferenceStore.putString("lang", "hi");
        assertEquals("बधाई हो !\nआपने कर दिखाया !!\nकल पुनः आये एवं ओर भी कैलोरीज जलाये !", note(null));
        assertEquals("बधाई हो !\nआपने कर दिखाया !!\nकल पुनः आये एवं ओर स्वस्थ बने :)", note("yoga"));
        assertEquals("बधाई हो !\nआपने कर दिखाया !!\nकल पुनः आये एवं अपने चेहरेको ओर भी अच्छे आकार में लाये तथा ग्लो करे !",
                note("facial"));
    }

    // ---- helpers ----

    private <T extends Activity> T fromPower(String button, Class<T> listClass) {
        // PowerActivity is built directly with no intent, so each call also counts another open in
        // counterx.
        PowerActivity power = Robolectric.buildActivity(PowerActivity.class).setup().get();
        click(power, button);
        return Robolectric.buildActivity(listClass, shadowOf(power).getNextStartedActivity()).setup().get();
    }

    private void checkList(Activity list, int rows, String first, String last,
            String lastTime, int lastAnim, Class<?> run) {
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        assertEquals(rows, rv.getAdapter().getItemCount());
        View top = row(list, 0);
        assertEquals(first, ((TextView) top.findViewById(R.id.titlenext)).getText().toString());
        assertEquals(R.raw.warm_up_guy, animRes(top.findViewById(R.id.nextanimation)));
        View bottom = row(list, rows - 1);
        assertEquals(last, ((TextView) bottom.findViewById(R.id.titlenext)).getText().toString());
        assertEquals(lastTime, ((TextView) bottom.findViewById(R.id.time)).getText().toString());
        assertEquals(lastAnim, animRes(bottom.findViewById(R.id.nextanimation)));

        bottom.performClick();
        Intent toPreview = shadowOf(list).getNextStartedActivity();
        assertEquals(SingleItemWorkoutPreview.class.getName(), toPreview.getComponent().getClassName());
        assertEquals(rows - 1, toPreview.getIntExtra("index", -1));

        click(list, "Start");
        assertEquals(run.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    private String rowTitle(Activity list, int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.titlenext)).getText().toString();
    }

    private static View row(Activity list, int pos) {
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The scroll takes effect only on a layout pass, so the view is measured and laid out at
        // 480 x 800. Without this, the view holder for pos could be missing and the lookup would
        // return null.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void assertPreview(SingleItemWorkoutPreview p, String title, String secs, int anim) {
        // The preview builds its texts from string resources plus the title or seconds, so the
        // expected values are built the same way.
        assertEquals(p.getString(R.string.previewtext) + " " + title,
                ((TextView) p.findViewById(R.id.workoutName)).getText().toString());
        assertEquals(p.getString(R.string.repeat_text) + " " + secs + " Seconds",
                ((TextView) p.findViewById(R.id.desc)).getText().toString());
        assertEquals(anim, animRes(p.findViewById(R.id.animationView)));
    }

    private void assertOpens(Activity from, String button, Class<?> target) {
        click(from, button);
        assertEquals(target.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the counter from the default shared preferences, where it was seeded, and gives 0 if
     * it is missing.
     */
    private int counterx() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("counterx", 0);
    }

    /** Turns instructions off, starts the first exercise, skips through and lets the last one end. */
    static List<String> walk(Activity run, int count) {
        List<String> steps = new ArrayList<>();
        // The click flips the instructions switch, so walk expects instructions to be on when it
        // is called.
        run.findViewById(R.id.instr).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be missing or already closed, for example when instructions were
        // off from the start.
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.go).performClick();
        }
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                // Each skip is followed by the 5 s break before the next title and timer are read.
                click(run, "Skip exercise");
                idle(5000);
            }
            steps.add(text(run, R.id.title) + "@" + text(run, R.id.timer));
        }
        String last = text(run, R.id.timer);
        // Parses the "MM:SS" timer: "00:30" gives 60 × 0 + 30 = 30 s, and idling 30000 ms lets the
        // last exercise run out so the run completes.
        idle(1000 * (60 * Integer.parseInt(last.substring(0, 2)) + Integer.parseInt(last.substring(3))));
        return steps;
    }

    static String seconds(List<String> steps) {
        List<Integer> secs = new ArrayList<>();
        for (String step : steps) {
            // Reads only the last two characters of each "title@MM:SS" entry, so "00:45" gives 45
            // and durations must stay under a minute.
            secs.add(Integer.parseInt(step.substring(step.length() - 2)));
        }
        return secs.toString();
    }

    static Object endSoundFactory(SimpleExoPlayer player) {
        // Runs the playback looper so the queued media source reaches the internal player before
        // the chain is followed. The chain depends on ExoPlayer's private field names and on at
        // least one media source being present.
        shadowOf(player.getPlaybackLooper()).idle();
        Object impl = field(SimpleExoPlayer.class, player, "player");
        Object internal = field(impl.getClass(), impl, "internalPlayer");
        Object sources = field(internal.getClass(), internal, "mediaSourceList");
        Object holder = ((List<?>) field(sources.getClass(), sources, "mediaSourceHolders")).get(0);
        Object masking = field(holder.getClass(), holder, "mediaSource");
        Object progressive = field(masking.getClass(), masking, "mediaSource");
        return field(progressive.getClass(), progressive, "dataSourceFactory");
    }

    private String note(String extra) {
        Intent intent = new Intent(app, WorkoutSuccess.class);
        if (extra != null) {
            intent.putExtra(extra, true);
        }
        return text(Robolectric.buildActivity(WorkoutSuccess.class, intent).setup().get(), R.id.note);
    }

    private SevenWorkout startSeven() {
        ListExercises list = Robolectric.buildActivity(ListExercises.class).setup().get();
        click(list, "Start");
        return Robolectric.buildActivity(SevenWorkout.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
    }

    static SimpleExoPlayer player(Activity run) {
        // Uses getDeclaredField on the runtime class, so the player field must be declared on the
        // run class itself and not inherited.
        return (SimpleExoPlayer) field(run.getClass(), run, "player");
    }

    /** Whether the player was released: its playback thread has ended. */
    static boolean released(SimpleExoPlayer player) throws InterruptedException {
        // Waits up to 2 s for the playback thread to end, because release finishes on that thread.
        Thread playback = player.getPlaybackLooper().getThread();
        playback.join(2000);
        return !playback.isAlive();
    }

    static Object field(Class<?> owner, Object of, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so a renamed field fails the test and
            // keeps its cause.
            throw new AssertionError(e);
        }
    }

    static int animRes(View lottie) {
        try {
            // Reads Lottie's private animationResId, which lets the test compare which raw
            // animation a view was given.
            Field f = LottieAnimationView.class.getDeclaredField("animationResId");
            f.setAccessible(true);
            return f.getInt(lottie);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
