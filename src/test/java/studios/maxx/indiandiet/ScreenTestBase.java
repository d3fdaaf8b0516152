package studios.maxx.indiandiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import studios.maxx.indiandiet.activities.BaseActivity;
import studios.maxx.indiandiet.utils.PreferenceStore;
import studios.maxx.indiandiet.utils.RecordsStore;

/** Shared setup and helpers of the screen tests. */
public abstract class ScreenTestBase {

    private static final long DAY = 24L * 3600 * 1000;
    protected Application app;
    private Locale locale;
    private TimeZone zone;

    @Before
    public void freshStores() throws Exception {
        // the stores and the snackbar queue are static and would outlive the app between tests
        clearStatic(PreferenceStore.class, "preferences");
        clearStatic(RecordsStore.class, "preferences");
        clearStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.initialize(app);
        RecordsStore.initialize(app);
        // Lottie then shows still frames, whose endless redraws would otherwise move the clock
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
    }

    @After
    public void restoreDefaults() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    /** Writes a 7 x 5 PNG of that name into the app's files. */
    File png(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void clearStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Makes the default time zone one in which now is local noon of the given Calendar weekday. */
    static void setWeekday(int dayOfWeek) {
        long now = System.currentTimeMillis();
        // 1970-01-01 (UTC) was a Thursday (5)
        int utcDayOfWeek = (int) ((now / DAY + 4) % 7) + 1;
        long offset = ((dayOfWeek - utcDayOfWeek + 7) % 7) * DAY + DAY / 2 - now % DAY;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
        assertEquals(dayOfWeek, Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /** Opens the home screen, clicks the button with that label and builds the activity it starts. */
    static <T extends Activity> T openFromHome(String label, Class<T> expected) {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        idle();
        button(home, label).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(label, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return opened;
    }

    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The Button whose text is exactly the label. */
    static Button button(Activity activity, String label) {
        Button found = findButton(activity.getWindow().getDecorView(), label);
        assertNotNull(label, found);
        return found;
    }

    private static Button findButton(View v, String label) {
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the first view that shows the text (any case, any part), then idles. */
    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        found.get(0).performClick();
        idle(0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The text of the shown snackbar, or null. */
    static String snackbar(Activity a) {
        idle(1000); // lets an earlier snackbar slide out and this one in
        TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
