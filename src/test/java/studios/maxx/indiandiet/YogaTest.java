/*
 * Robolectric tests for the yoga screens. They cover the menu's open counter and the intents for
 * its three entries, the two timed sessions started from the menu, and the 30-day plan's lock,
 * unlock and reset rules. The helpers drive each workout screen by clicking its buttons and
 * letting its timers run with idle, then read titles, timers and the two stores. Tests that check
 * a locked day or a reset depend on the plan records starting empty at the start of each test.
 */
package studios.maxx.indiandiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import studios.maxx.indiandiet.activities.BaseActivity;
import studios.maxx.indiandiet.activities.ThirtyDaysYogaView;
import studios.maxx.indiandiet.activities.WorkoutSuccess;
import studios.maxx.indiandiet.activities.YogaActivity;
import studios.maxx.indiandiet.activities.workoutactivity.NewYogaWorkout;
import studios.maxx.indiandiet.activities.workoutactivity.YogaTraining;
import studios.maxx.indiandiet.utils.PreferenceStore;
import studios.maxx.indiandiet.utils.RecordsStore;

/**
 * Robolectric runs each activity through its lifecycle in the JVM, so the started intents, dialogs
 * and toasts can be read from shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class YogaTest extends ScreenTestBase {

    @Test
    public void yogaMenuOpensBothSessionsAndThePlanCountsOpensAndCloses() {
        // Seeding the counter at 2 lets the assertions below show that each YogaActivity creation
        // adds exactly one (2 to 3 here, then 3 to 4 for the second menu).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("counterx", 2).commit();
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        click(home, "Yoga");
        YogaActivity menu = Robolectric.buildActivity(YogaActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The menu's own setup bumped the counter, before any button was pressed.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("counterx", 0));

        click(menu, "Quick yoga session");
        Intent quick = shadowOf(menu).getNextStartedActivity();
        assertEquals(YogaTraining.class.getName(), quick.getComponent().getClassName());
        // Both session buttons start the same activity, so the boolean extra "quick" is the only
        // thing that tells the short session from the full one.
        assertTrue(quick.getBooleanExtra("quick", false));
        click(menu, "Full yoga session");
        Intent full = shadowOf(menu).getNextStartedActivity();
        assertEquals(YogaTraining.class.getName(), full.getComponent().getClassName());
        assertFalse(full.getBooleanExtra("quick", true));
        click(menu, "30 day yoga plan");
        assertEquals(ThirtyDaysYogaView.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // the fourth counted open would show an ad; none loads, so back closes
        YogaActivity again = Robolectric.buildActivity(YogaActivity.class).setup().get();
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt("counterx", 0));
        // Back is pressed only after the count reaches 4, so this checks that back still finishes
        // the menu on the ad-showing open.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void quickSessionRunsItsFourExercisesAndCreditsTheYogaNote() throws Exception {
        YogaTraining run = fromMenu("Quick yoga session");
        assertEquals(Arrays.asList("1. BREATHING EXERCISE@00:45", "2. MEDITATION@00:50",
                "3. YOGA NECK EXERCISE@00:30", "4. VRIKSHASANA (TREE POSE)@01:00"), session(run));
        // The quick session credits a flat 20 calories and one exercise count per exercise, four
        // in all.
        assertEquals(20L, (long) PreferenceStore.getLong("calorie", 0));
        assertEquals(4, (int) PreferenceStore.getInt("exercisecount", 0));
        Intent success = shadowOf(run).getNextStartedActivity();
        assertEquals(WorkoutSuccess.class.getName(), success.getComponent().getClassName());
        // The "yoga" flag is what makes WorkoutSuccess show the yoga note checked next.
        assertTrue(success.getBooleanExtra("yoga", false));
        assertEquals("Congratulations!\nYou did it !!\nCome back tomorrow and make yourself more healthy :)",
                text(Robolectric.buildActivity(WorkoutSuccess.class, success).setup().get(), R.id.note));
    }

    @Test
    public void fullSessionRunsItsOwnTimes() throws Exception {
        YogaTraining run = fromMenu("Full yoga session");
        // The same four exercises as the quick session, with longer or equal times for each.
        assertEquals(Arrays.asList("1. BREATHING EXERCISE@01:00", "2. MEDITATION@01:00",
                "3. YOGA NECK EXERCISE@00:40", "4. VRIKSHASANA (TREE POSE)@01:00"), session(run));
        // Calories stay at 20 even though the exercises run longer.
        assertEquals(20L, (long) PreferenceStore.getLong("calorie", 0));
    }

    @Test
    public void planDaysOpenOnlyAfterThePreviousDay() {
        ThirtyDaysYogaView plan = Robolectric.buildActivity(ThirtyDaysYogaView.class).setup().get();
        // Alpha 1 marks an open day and 0.5 a locked one. With no records, only day one is open.
        assertEquals(1f, plan.findViewById(R.id.one).getAlpha(), 0f);
        assertEquals(0.5f, plan.findViewById(R.id.two).getAlpha(), 0f);
        assertEquals(0.5f, plan.findViewById(R.id.thirtyf).getAlpha(), 0f);
        // A click on a locked day shows a toast, starts nothing and keeps the plan on screen.
        plan.findViewById(R.id.two).performClick();
        assertEquals("Please complete previous day exercise first !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plan).getNextStartedActivity());
        assertFalse(plan.isFinishing());

        plan.findViewById(R.id.one).performClick();
        Intent day1 = shadowOf(plan).getNextStartedActivity();
        assertEquals(NewYogaWorkout.class.getName(), day1.getComponent().getClassName());
        assertEquals("one", day1.getStringExtra("session"));
        // Each day sends three parallel lists of 11 entries. Each animation name is the title plus
        // ".gif", and every pose time is 15 seconds.
        assertEquals(11, day1.getStringArrayListExtra("anim").size());
        assertEquals("yoga_adho_mukha_sukhasana.gif", day1.getStringArrayListExtra("anim").get(0));
        assertEquals("yoga_adho_mukha_sukhasana", day1.getStringArrayListExtra("title").get(0));
        assertEquals(11, day1.getStringArrayListExtra("title").size());
        assertEquals(Collections.nCopies(11, 15), day1.getIntegerArrayListExtra("time"));
        assertTrue(plan.isFinishing());

        // Recording day one as done is enough to open day two on the next build of the plan, while
        // day three stays locked.
        RecordsStore.putBoolean("one", true);
        plan = Robolectric.buildActivity(ThirtyDaysYogaView.class).setup().get();
        assertEquals(1f, plan.findViewById(R.id.two).getAlpha(), 0f);
        assertEquals(0.5f, plan.findViewById(R.id.three).getAlpha(), 0f);
        plan.findViewById(R.id.two).performClick();
        Intent day2 = shadowOf(plan).getNextStartedActivity();
        assertEquals(NewYogaWorkout.class.getName(), day2.getComponent().getClassName());
        assertEquals("two", day2.getStringExtra("session"));
        assertEquals("yoga_balasana.gif", day2.getStringArrayListExtra("anim").get(0));
        assertEquals("yoga_manibandha_chakrasana.gif", day2.getStringArrayListExtra("anim").get(10));
        assertEquals("yoga_balasana", day2.getStringArrayListExtra("title").get(0));
        assertEquals(11, day2.getStringArrayListExtra("title").size());
        assertEquals(Collections.nCopies(11, 15), day2.getIntegerArrayListExtra("time"));
        assertTrue(plan.isFinishing());

        // With language "hi", titles come out in Hindi while the animation names stay the same.
        // Recording day seven opens day eight.
        PreferenceStore.putString("lang", "hi");
        RecordsStore.putBoolean("seven", true);
        plan = Robolectric.buildActivity(ThirtyDaysYogaView.class).setup().get();
        plan.findViewById(R.id.one).performClick();
        assertEquals("अधो मुख सुखासन",
                shadowOf(plan).getNextStartedActivity().getStringArrayListExtra("title").get(0));
        plan.findViewById(R.id.eight).performClick();
        List<String> hindi = shadowOf(plan).getNextStartedActivity().getStringArrayListExtra("title");
        assertEquals(11, hindi.size());
        assertEquals("उप्विस्था कोणासन - दाया", hindi.get(6));
    }

    @Test
    public void aPlanDayShowsItsPosesAndUnlocksTheNextDay() {
        ThirtyDaysYogaView plan = Robolectric.buildActivity(ThirtyDaysYogaView.class).setup().get();
        plan.findViewById(R.id.one).performClick();
        NewYogaWorkout day = Robolectric.buildActivity(NewYogaWorkout.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();
        // After startPoses the screen is on the first pose, with its GIF and the next pose's GIF
        // loaded.
        startPoses(day);
        assertEquals("1. ADHO MUKHA SUKHASANA", text(day, R.id.title));
        assertTrue(gif(day, R.id.gifimagef));
        assertEquals("2. ADHO MUKHA SVANASANA", text(day, R.id.titlenext));
        assertTrue(gif(day, R.id.nextanimation));
        assertEquals("00:15", text(day, R.id.timer));
        // On the eleventh pose there is no next pose, so the preview is hidden.
        skipToLastPose(day);
        assertEquals("11. DANDAYAMNA BHARMANASANA RIGHT", text(day, R.id.title));
        assertEquals(View.GONE, day.findViewById(R.id.nextanimation).getVisibility());
        // The last pose's 15-second timer runs out, and that ends the day.
        idle(15000);

        // A plan day credits 40 calories and 11 exercises, and records its session name so the
        // next day opens.
        assertEquals(40L, (long) PreferenceStore.getLong("calorie", 0));
        assertEquals(11, (int) PreferenceStore.getInt("exercisecount", 0));
        assertTrue(RecordsStore.getBoolean("one", false));
        Intent success = shadowOf(day).getNextStartedActivity();
        assertEquals(WorkoutSuccess.class.getName(), success.getComponent().getClassName());
        assertTrue(success.getBooleanExtra("yoga", false));

        plan = Robolectric.buildActivity(ThirtyDaysYogaView.class).setup().get();
        plan.findViewById(R.id.two).performClick();
        assertEquals(NewYogaWorkout.class.getName(),
                shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingAPlanDayDuringTheWarmUpOrABreakLosesNoPose() throws Exception {
        ThirtyDaysYogaView plan = Robolectric.buildActivity(ThirtyDaysYogaView.class).setup().get();
        plan.findViewById(R.id.one).performClick();
        ActivityController<NewYogaWorkout> controller = Robolectric.buildActivity(NewYogaWorkout.class,
                shadowOf(plan).getNextStartedActivity()).setup();
        NewYogaWorkout day = controller.get();
        // The first dialog's go button starts the 22 s warm-up. Pausing and resuming 5 s into it
        // must not restart or drop the warm-up.
        ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
        idle(5000);
        controller.pause().resume();
        // The rest of the warm-up plus the 5 s break brings up the first pose's dialog, titled
        // without its number.
        idle(22000 + 5000);
        // The warm-up's sound player is held so the test can show it is released once the first
        // pose has run its 15 s.
        SimpleExoPlayer warmUpSound = WorkoutTest.player(day);
        assertEquals("ADHO MUKHA SUKHASANA", text(ShadowDialog.getLatestDialog(), R.id.title));
        ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
        assertEquals("1. ADHO MUKHA SUKHASANA", text(day, R.id.title));
        idle(15000);
        assertTrue(WorkoutTest.released(warmUpSound));

        // This runs out the break after pose one. Pose two starts, is skipped after 1 s, and the
        // screen is paused and resumed during the following break. The break plus 15 s must then
        // land on pose three, with no pose lost or repeated.
        idle(5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
        idle(1000);
        click(day, "Skip exercise");
        controller.pause().resume();
        idle(5000 + 15000);
        assertEquals("3. ANAHATASANA", text(day, R.id.title));
    }

    @Test
    public void finishingDayThirtyResetsThePlan() {
        // Day one and day twenty-nine are recorded so that day thirty (thirtyf) is open.
        RecordsStore.putBoolean("one", true);
        RecordsStore.putBoolean("twentynine", true);
        ThirtyDaysYogaView plan = Robolectric.buildActivity(ThirtyDaysYogaView.class).setup().get();
        plan.findViewById(R.id.thirtyf).performClick();
        Intent day30 = shadowOf(plan).getNextStartedActivity();
        assertEquals("thirty", day30.getStringExtra("session"));
        NewYogaWorkout day = Robolectric.buildActivity(NewYogaWorkout.class, day30).setup().get();
        startPoses(day);
        assertEquals("1. TADASANA", text(day, R.id.title));
        skipToLastPose(day);
        idle(15000);

        // Completing day thirty clears every day's record, including its own, so day two is locked
        // again on the next build.
        assertEquals("30 Day Plan has been reset !", ShadowToast.getTextOfLatestToast());
        assertFalse(RecordsStore.getBoolean("one", false));
        assertFalse(RecordsStore.getBoolean("twentynine", false));
        assertFalse(RecordsStore.getBoolean("thirty", false));
        plan = Robolectric.buildActivity(ThirtyDaysYogaView.class).setup().get();
        assertEquals(0.5f, plan.findViewById(R.id.two).getAlpha(), 0f);
    }

    // ---- helpers ----

    private static YogaTraining fromMenu(String button) {
        // A new menu is built for each call, and the YogaTraining screen is built from the intent
        // that the clicked button started.
        YogaActivity menu = Robolectric.buildActivity(YogaActivity.class).setup().get();
        click(menu, button);
        return Robolectric.buildActivity(YogaTraining.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
    }

    /**
     * Instructions off, go, then each exercise runs out, releasing the previous end sound's player;
     * returns "TITLE@time" per exercise.
     */
    private static List<String> session(YogaTraining run) throws InterruptedException {
        List<String> steps = new ArrayList<>();
        // Clicking instr turns the instructions off. The intro dialog's go button then starts the
        // first exercise.
        run.findViewById(R.id.instr).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
        // Four passes, one for each exercise in a session.
        for (int i = 0; i < 4; i++) {
            String time = text(run, R.id.timer);
            steps.add(text(run, R.id.title) + "@" + time);
            SimpleExoPlayer sound = WorkoutTest.player(run);
            // The "mm:ss" label is turned into milliseconds. For example, "00:45" gives 60*0+45 =
            // 45 s, so idle(45000), and "01:00" gives idle(60000).
            idle(1000 * (60 * Integer.parseInt(time.substring(0, 2)) + Integer.parseInt(time.substring(3))));
            // There is a 5 s break only between exercises, none after the fourth.
            if (i < 3) {
                // The player may still be null when no end sound has played yet. Otherwise it must
                // have been released.
                assertTrue(sound == null || WorkoutTest.released(sound));
                idle(5000);
            }
        }
        return steps;
    }

    /** Instructions off, go, the 22 s breathing warm-up and its break, up to the first pose. */
    private static void startPoses(NewYogaWorkout day) {
        // The 22 s and 5 s waits match the breathing warm-up and the break before the first pose.
        day.findViewById(R.id.instr).performClick();
        Dialog intro = ShadowDialog.getLatestDialog();
        intro.findViewById(R.id.go).performClick();
        assertEquals("Breathing Exercise", text(day, R.id.title));
        idle(22000 + 5000);
    }

    /**
     * Ten skips, each followed by its 5 s break, move from pose 1 to pose 11, the last pose of an
     * 11-pose day.
     */
    private static void skipToLastPose(Activity day) {
        for (int i = 0; i < 10; i++) {
            click(day, "Skip exercise");
            idle(5000);
        }
    }

    /**
     * The check passes only when the ImageView holds an animated GIF drawable, not a still image.
     */
    private static boolean gif(Activity a, int id) {
        return ((ImageView) a.findViewById(id)).getDrawable() instanceof GifDrawable;
    }
}
