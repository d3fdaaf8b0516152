/*
 * Walks the facial exercise flow. A menu leads to three levels, each a list screen whose rows open
 * single-exercise previews and whose start button passes three parallel lists to FacialWorkout.
 * The preview steps between exercises, and the workout runs each exercise on timed steps before
 * opening WorkoutSuccess. openList follows whatever activity the menu button started, and the
 * RecyclerView is laid out by hand so that rows get view holders. Timings are advanced with idle
 * and millisecond amounts, and the workout's sound player is read through WorkoutTest helpers.
 */
package studios.maxx.indiandiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import studios.maxx.indiandiet.activities.FacialActivity;
import studios.maxx.indiandiet.activities.SingleItemFacialPreview;
import studios.maxx.indiandiet.activities.WorkoutSuccess;
import studios.maxx.indiandiet.activities.faciallist.FacialList;
import studios.maxx.indiandiet.activities.faciallist.FacialListExpert;
import studios.maxx.indiandiet.activities.faciallist.FacielListIntermediate;
import studios.maxx.indiandiet.activities.workoutactivity.FacialWorkout;
import studios.maxx.indiandiet.utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class FacialTest extends ScreenTestBase {

    @Test
    public void menuOpensTheThreeLevelsAndBackCloses() {
        Activity menu = openMenu();
        String[] buttons = {"Beginner facial exercises", "Intermediate facial exercises", "Expert facial exercises"};
        Class<?>[] lists = {FacialList.class, FacielListIntermediate.class, FacialListExpert.class};
        // The three menu buttons map, in order, onto the beginner, intermediate and expert list
        // classes.
        for (int i = 0; i < 3; i++) {
            button(menu, buttons[i]).performClick();
            assertEquals(lists[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void listsShowTheirRowsAndStartTheWorkoutWithTheirLists() {
        String[] buttons = {"Beginner facial exercises", "Intermediate facial exercises", "Expert facial exercises"};
        // Row counts per level are 18, 8 and 7. The last row of each level is checked together
        // with the workout extras.
        int[] counts = {18, 8, 7};
        String[] lastTitles = {"18. surprise_me", "8. surprise_me", "7. wrinkle_relaxer"};
        int[] lastPictures = {R.drawable.surprise_me, R.drawable.surprise_me, R.drawable.wrinkle_relaxer};
        for (int i = 0; i < 3; i++) {
            Activity list = openList(buttons[i]);
            RecyclerView rv = layout(list);
            assertEquals(counts[i], rv.getAdapter().getItemCount());
            View row = rv.findViewHolderForAdapterPosition(counts[i] - 1).itemView;
            // Shown titles have their underscores turned into spaces. The title extra sent to the
            // workout keeps them, as the comparison further down shows.
            assertEquals(lastTitles[i].replace('_', ' '),
                    ((TextView) row.findViewById(R.id.titlenext)).getText().toString());
            // Every row shows 15 seconds, and the first time extra is also 15.
            assertEquals("15 Sec", ((TextView) row.findViewById(R.id.time)).getText().toString());
            assertEquals(lastPictures[i], picture(row.findViewById(R.id.faceimage)));

            // Clicking the last row starts the preview with that row's adapter position as index:
            // 17, 7 or 6.
            row.performClick();
            Intent preview = shadowOf(list).getNextStartedActivity();
            assertEquals(SingleItemFacialPreview.class.getName(), preview.getComponent().getClassName());
            assertEquals(counts[i] - 1, preview.getIntExtra("index", -1));

            button(list, "Start facial workout").performClick();
            Intent run = shadowOf(list).getNextStartedActivity();
            assertEquals(FacialWorkout.class.getName(), run.getComponent().getClassName());
            // animations, time and title are parallel lists with one entry per row, so each has
            // the row count.
            assertEquals(counts[i], run.getIntegerArrayListExtra("animations").size());
            assertEquals(lastPictures[i], (int) run.getIntegerArrayListExtra("animations").get(counts[i] - 1));
            assertEquals(Integer.valueOf(15), run.getIntegerArrayListExtra("time").get(0));
            assertEquals(counts[i], run.getIntegerArrayListExtra("time").size());
            assertEquals(lastTitles[i], run.getStringArrayListExtra("title").get(counts[i] - 1));
        }

        // With lang set to "hi", the same rows come out with Hindi titles, still numbered from 1.
        PreferenceStore.putString("lang", "hi");
        RecyclerView hindi = layout(openList("Beginner facial exercises"));
        View first = hindi.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1. टफ किस", ((TextView) first.findViewById(R.id.titlenext)).getText().toString());
    }

    @Test
    public void previewStepsThroughAndStopsAtTheEnds() {
        // The expert list has 7 exercises, so the preview walks positions 0 to 6.
        Activity list = openList("Expert facial exercises");
        layout(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        Activity preview = Robolectric.buildActivity(SingleItemFacialPreview.class, intent).setup().get();
        // Preview titles are upper case and keep their underscores, unlike the list rows.
        assertPreview(preview, R.drawable.eyebrow_lift, "Exercise: 1. EYEBROW_LIFT");

        // Previous on the first exercise only shows a snackbar and stays where it is.
        button(preview, "Previous").performClick();
        idle();
        assertEquals("It was the first one !", snackbar(preview));
        assertPreview(preview, R.drawable.eyebrow_lift, "Exercise: 1. EYEBROW_LIFT");

        View next = button(preview, "Next");
        next.performClick();
        assertPreview(preview, R.drawable.horizontal_wrinkles, "Exercise: 2. HORIZONTAL_WRINKLES");
        // Five more clicks from exercise 2 reach exercise 7, the last one.
        for (int i = 0; i < 5; i++) next.performClick();
        assertPreview(preview, R.drawable.wrinkle_relaxer, "Exercise: 7. WRINKLE_RELAXER");
        // Next on the last exercise shows the other snackbar and stays on 7.
        next.performClick();
        idle();
        assertEquals("It was the last one !", snackbar(preview));
        assertPreview(preview, R.drawable.wrinkle_relaxer, "Exercise: 7. WRINKLE_RELAXER");

        button(preview, "Previous").performClick();
        assertPreview(preview, R.drawable.tighten_eye_area, "Exercise: 6. TIGHTEN_EYE_AREA");

        button(preview, "Close").performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void workoutShowsEachPictureThenCreditsAndOpensTheFacialSuccess() throws Exception {
        // The totals are seeded so the increments can be read. calorie ends at 115, 15 more, and
        // exercisecount ends at 10, 7 more, the number of expert exercises.
        PreferenceStore.putLong("calorie", 100L);
        PreferenceStore.putInt("exercisecount", 3);
        Activity list = openList("Expert facial exercises");
        button(list, "Start facial workout").performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        List<Integer> pictures = intent.getIntegerArrayListExtra("animations");
        FacialWorkout run = Robolectric.buildActivity(FacialWorkout.class, intent).setup().get();
        ImageView picture = run.findViewById(R.id.imageview);

        // Each exercise follows one timeline. An instruction dialog shows its picture; just over 5
        // s later the workout screen shows the same picture; then come 15 s of exercise and a 5 s
        // gap before the next dialog. The last exercise skips that gap.
        for (int i = 0; i < pictures.size(); i++) {
            Dialog instruction = ShadowDialog.getLatestDialog();
            assertTrue(instruction.isShowing());
            assertEquals((int) pictures.get(i), picture(instruction.findViewById(R.id.animationView)));
            idle(5100);
            assertEquals((int) pictures.get(i), picture(picture));
            // The player is read at the start of each exercise. The second exercise's player must
            // already be released once its 15 s end.
            SimpleExoPlayer sound = WorkoutTest.player(run);
            idle(15000);
            if (i == 1) assertTrue(WorkoutTest.released(sound));
            if (i < pictures.size() - 1) idle(5000);
        }
        assertEquals(115L, PreferenceStore.getLong("calorie", 0));
        assertEquals(10, (int) PreferenceStore.getInt("exercisecount", 0));
        // After the last exercise the workout starts WorkoutSuccess and finishes itself. The
        // success note ends with the facial wording.
        Intent success = shadowOf(run).getNextStartedActivity();
        assertEquals(WorkoutSuccess.class.getName(), success.getComponent().getClassName());
        assertTrue(run.isFinishing());
        Activity done = Robolectric.buildActivity(WorkoutSuccess.class, success).setup().get();
        assertTrue(((TextView) done.findViewById(R.id.note)).getText().toString()
                .endsWith("shine + shape it more :)"));
    }

    /**
     * Checks the preview's picture, numbered title and fixed 15 second text together.
     */
    private void assertPreview(Activity preview, int pictureId, String title) {
        assertEquals(pictureId, picture(preview.findViewById(R.id.animationView)));
        assertEquals(title, ((TextView) preview.findViewById(R.id.workoutName)).getText().toString());
        assertEquals("Repeat for 15 Seconds", ((TextView) preview.findViewById(R.id.desc)).getText().toString());
    }

    /**
     * Pictures are compared by the resource id their drawable was made from.
     */
    private static int picture(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    private Activity openMenu() {
        return openFromHome("Facial exercises", FacialActivity.class);
    }

    /**
     * Builds whatever activity the menu actually started, so the mapping from level to class is
     * taken from the app.
     */
    private Activity openList(String button) {
        Activity menu = openMenu();
        button(menu, button).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    /**
     * Measures and lays out the list at 1000 by 20000 pixels so rows get bound.
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out.
     */
    private static RecyclerView layout(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }
}
