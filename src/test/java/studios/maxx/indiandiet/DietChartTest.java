/*
 * Checks the diet chart (MainActivity) reached from the home screen: the one-time veg or non-veg
 * choice, the nine tabs and which one opens on each weekday, the day pages' layouts and tips, the
 * language-dependent quotes page, the background image and the back key. Native graphics mode is
 * set so the custom background is decoded at its real pixel size. The page helper selects a tab by
 * clicking its view in the tab strip, then asks the pager adapter for that position's fragment
 * view.
 */
package studios.maxx.indiandiet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import studios.maxx.indiandiet.activities.BaseActivity;
import studios.maxx.indiandiet.activities.MainActivity;
import studios.maxx.indiandiet.utils.PreferenceStore;
import studios.maxx.indiandiet.utils.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DietChartTest extends ScreenTestBase {

    @Test
    public void dietTypeAskedOnceThenChartOpensAtOnce() {
        // With no diet type stored, the first click asks for one in a dialog. The answer is
        // stored, the dialog closes and the chart starts.
        Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        button(home, "Diet chart").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.nonvegdiet).performClick();
        assertEquals("nonveg", PreferenceStore.getString("diettype", ""));
        assertFalse(dialog.isShowing());
        Intent chart = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), chart.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, chart).setup();

        // Once a type is stored, the button goes straight to the chart, so the count of shown
        // dialogs stays at 1.
        button(home, "Diet chart").performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The stored value "none" counts as no choice: the dialog comes back as a second one, and
        // picking veg overwrites the type.
        PreferenceStore.putString("diettype", "none");
        button(home, "Diet chart").performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        dialog.findViewById(R.id.vegdiet).performClick();
        assertEquals("veg", PreferenceStore.getString("diettype", ""));
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chartHasNineTabsAndOpensTodaysTab() {
        PreferenceStore.putString("diettype", "veg");
        int[] titles = {R.string.mon, R.string.tue, R.string.wed, R.string.thu, R.string.fri,
                R.string.sat, R.string.sun, R.string.recipe, R.string.quotes};
        // Calendar.DAY_OF_WEEK: 1 is Sunday ... 7 is Saturday
        int[] tabOfDay = {6, 0, 1, 2, 3, 4, 5};
        // Each weekday, from 1 (Sunday) to 7 (Saturday), looks up its opening position. Wednesday,
        // 4, reads tabOfDay[3] = 2, the wed tab. The recipe and quotes tabs, 7 and 8, are never
        // the opening tab.
        for (int day = 1; day <= 7; day++) {
            setWeekday(day);
            Activity chart = openChart();
            TabLayout tabs = chart.findViewById(R.id.tablayout_id);
            assertEquals(9, tabs.getTabCount());
            for (int i = 0; i < 9; i++) {
                assertEquals(app.getString(titles[i]), tabs.getTabAt(i).getText().toString());
            }
            // The pager and the tab strip must agree on the opening position.
            assertEquals(tabOfDay[day - 1], ((ViewPager) chart.findViewById(R.id.viewpager_id)).getCurrentItem());
            assertEquals(tabOfDay[day - 1], tabs.getSelectedTabPosition());
        }
    }

    @Test
    public void dayTabsFollowDietTypeWithATip() {
        int[] veg = {R.layout.activity_dayone, R.layout.activity_daytwo, R.layout.activity_daythree,
                R.layout.activity_dayfour, R.layout.activity_dayfive, R.layout.activity_daysix,
                R.layout.activity_dayseven};
        int[] nonveg = {R.layout.activity_dayone_nonveg, R.layout.activity_daytwo_nonveg,
                R.layout.activity_daythree_nonveg, R.layout.activity_dayfour_nonveg,
                R.layout.activity_dayfive_nonveg, R.layout.activity_daysix_nonveg,
                R.layout.activity_dayseven_nonveg};
        List<String> tips = Arrays.asList(app.getResources().getStringArray(R.array.custom_array));
        for (String type : new String[] {"veg", "nonveg"}) {
            PreferenceStore.putString("diettype", type);
            Activity chart = openChart();
            // Only the first seven pages are day pages, and their layout follows the stored diet
            // type.
            for (int i = 0; i < 7; i++) {
                View page = page(chart, i);
                // The message carries the type and index so a failing page can be told apart.
                assertEquals(type + " " + i, type.equals("veg") ? veg[i] : nonveg[i], page.getSourceLayoutResId());
                String tip = ((TextView) page.findViewById(R.id.tips)).getText().toString();
                // Which custom_array tip appears is not fixed, so only membership in that array is
                // checked.
                assertTrue(tip, tips.contains(tip));
            }
        }
    }

    @Test
    public void quotesTabFollowsLanguage() {
        PreferenceStore.putString("diettype", "veg");
        // Position 8 is the quotes tab, and its layout changes when lang is "hi".
        assertEquals(R.layout.activity_articles, page(openChart(), 8).getSourceLayoutResId());
        PreferenceStore.putString("lang", "hi");
        assertEquals(R.layout.hindilayout, page(openChart(), 8).getSourceLayoutResId());
    }

    @Test
    public void backgroundShowsCustomImageOrBuiltIn() throws Exception {
        PreferenceStore.putString("diettype", "veg");
        // The shown bitmap must keep the 7 by 5 size of the file stored as customimage, which a
        // resource drawable would not have.
        File file = png("custom.png");
        PreferenceStore.putString("customimage", file.getPath());
        ImageView background = openChart().findViewById(R.id.changethis);
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        assertArrayEquals(new int[] {7, 5}, new int[] {shown.getWidth(), shown.getHeight()});

        // A path to a file that does not exist makes the chart fall back to a drawable made from a
        // resource, hence the nonzero source resource id.
        PreferenceStore.putString("customimage", new File(app.getFilesDir(), "gone.png").getPath());
        background = openChart().findViewById(R.id.changethis);
        assertTrue(shadowOf(background.getDrawable()).getCreatedFromResId() != 0);
    }

    @Test
    public void backRaisesCounterAndCloses() {
        PreferenceStore.putString("diettype", "veg");
        // commit writes synchronously, so the seeded value of 5 is in place before the chart
        // opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("counterx", 5).commit();
        // Each back press adds one: 5 becomes 6 on the first chart and 7 on the second, and each
        // press also finishes that chart.
        for (int expected = 6; expected <= 7; expected++) {
            Activity chart = openChart();
            // A full press is dispatched, down then up.
            chart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            chart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(expected, PreferenceManager.getDefaultSharedPreferences(app).getInt("counterx", 0));
            assertTrue(chart.isFinishing());
        }
    }

    private Activity openChart() {
        return openFromHome("Diet chart", MainActivity.class);
    }

    /**
     * Clicks the tab's view inside the strip (the TabLayout's first child), lets pending work run,
     * and checks that the pager followed. It then returns the fragment's view at that position.
     * That view is non-null only if getItem hands back the fragment the pager attached.
     */
    private static View page(Activity chart, int position) {
        TabLayout tabs = chart.findViewById(R.id.tablayout_id);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        idle();
        ViewPager pager = chart.findViewById(R.id.viewpager_id);
        assertEquals(position, pager.getCurrentItem());
        return ((TabPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
