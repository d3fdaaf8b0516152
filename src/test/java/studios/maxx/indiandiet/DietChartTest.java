package studios.maxx.indiandiet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import studios.maxx.indiandiet.activities.BaseActivity;
import studios.maxx.indiandiet.activities.MainActivity;
import studios.maxx.indiandiet.utils.PreferenceStore;
import studios.maxx.indiandiet.utils.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DietChartTest {

    private static final long DAY = 24L * 3600 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void freshStore() throws Exception {
        Field f = PreferenceStore.class.getDeclaredField("preferences");
        f.setAccessible(true);
        f.set(null, null);
        PreferenceStore.initialize(app);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void dietTypeAskedOnceThenChartOpensAtOnce() {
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

        button(home, "Diet chart").performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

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
        for (int day = 1; day <= 7; day++) {
            today(day);
            Activity chart = openChart();
            TabLayout tabs = chart.findViewById(R.id.tablayout_id);
            assertEquals(9, tabs.getTabCount());
            for (int i = 0; i < 9; i++) {
                assertEquals(app.getString(titles[i]), tabs.getTabAt(i).getText().toString());
            }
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
            for (int i = 0; i < 7; i++) {
                View page = page(chart, i);
                assertEquals(type + " " + i, type.equals("veg") ? veg[i] : nonveg[i], page.getSourceLayoutResId());
                String tip = ((TextView) page.findViewById(R.id.tips)).getText().toString();
                assertTrue(tip, tips.contains(tip));
            }
        }
    }

    @Test
    public void quotesTabFollowsLanguage() {
        PreferenceStore.putString("diettype", "veg");
        assertEquals(R.layout.activity_articles, page(openChart(), 8).getSourceLayoutResId());
        PreferenceStore.putString("lang", "hi");
        assertEquals(R.layout.hindilayout, page(openChart(), 8).getSourceLayoutResId());
    }

    @Test
    public void backgroundShowsCustomImageOrBuiltIn() throws Exception {
        PreferenceStore.putString("diettype", "veg");
        File file = new File(app.getFilesDir(), "custom.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferenceStore.putString("customimage", file.getPath());
        ImageView background = openChart().findViewById(R.id.changethis);
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        assertArrayEquals(new int[] {7, 5}, new int[] {shown.getWidth(), shown.getHeight()});

        PreferenceStore.putString("customimage", new File(app.getFilesDir(), "gone.png").getPath());
        background = openChart().findViewById(R.id.changethis);
        assertTrue(shadowOf(background.getDrawable()).getCreatedFromResId() != 0);
    }

    @Test
    public void backRaisesCounterAndCloses() {
        PreferenceStore.putString("diettype", "veg");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("counterx", 5).commit();
        for (int expected = 6; expected <= 7; expected++) {
            Activity chart = openChart();
            chart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            chart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(expected, PreferenceManager.getDefaultSharedPreferences(app).getInt("counterx", 0));
            assertTrue(chart.isFinishing());
        }
    }

    private Activity openChart() {
        Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        button(home, "Diet chart").performClick();
        Intent chart = shadowOf(home).getNextStartedActivity();
        assertNotNull(chart);
        Activity activity = Robolectric.buildActivity(MainActivity.class, chart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View page(Activity chart, int position) {
        TabLayout tabs = chart.findViewById(R.id.tablayout_id);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = chart.findViewById(R.id.viewpager_id);
        assertEquals(position, pager.getCurrentItem());
        return ((TabPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static void today(int dayOfWeek) {
        // puts local noon of the wanted weekday at this instant: 1970-01-01 (UTC) was a Thursday (5)
        long now = System.currentTimeMillis();
        long utcDay = now / DAY;
        int utcDayOfWeek = (int) ((utcDay + 4) % 7) + 1;
        long offset = ((dayOfWeek - utcDayOfWeek + 7) % 7) * DAY + DAY / 2 - now % DAY;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
    }

    private static Button button(Activity activity, String label) {
        Button found = find(activity.getWindow().getDecorView(), label);
        assertNotNull(label, found);
        return found;
    }

    private static Button find(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
