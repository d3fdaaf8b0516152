/*
 * Tests the launcher flow and the home screen: the splash screen's delayed language dialog and its
 * hand-off to home, the splash background, the home totals and weight change, the rate dialog's
 * launch and day counts, sharing, and the home buttons' targets. Native graphics mode makes the
 * PNGs decode to real bitmaps, so the image tests can check pixel sizes. The rate library's
 * package is instrumented so its calls run against Robolectric's simulated clock, which the tests
 * advance by whole days with idle. The hand-off from splash to home waits on wall-clock time,
 * which is why waitForStart sleeps.
 */
package studios.maxx.indiandiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import studios.maxx.indiandiet.activities.BaseActivity;
import studios.maxx.indiandiet.activities.FacialActivity;
import studios.maxx.indiandiet.activities.PowerActivity;
import studios.maxx.indiandiet.activities.SettingsAct;
import studios.maxx.indiandiet.activities.YogaActivity;
import studios.maxx.indiandiet.tabs.PedometerBMI;
import studios.maxx.indiandiet.utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.kobakei.ratethisapp")
public class StartAndHomeTest extends ScreenTestBase {

    @Test
    public void firstLaunchAsksLanguageThenLaterLaunchGoesHome() throws Exception {
        Activity splash = launchSplash();
        // With no language stored, the dialog must not be showing after 1400 ms but must be
        // showing after 1500 ms of simulated time.
        idle(1400);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View box = dialog.getWindow().getDecorView();

        box.findViewById(R.id.setlangx).performClick();
        // Confirming with neither box ticked keeps the dialog open and only shows a toast.
        assertEquals("Please select one language !", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        CheckBox english = box.findViewById(R.id.engcheck);
        CheckBox hindi = box.findViewById(R.id.hincheck);
        // Ticking Hindi after English must untick English, so the two boxes act as a single
        // choice.
        english.performClick();
        hindi.performClick();
        assertFalse(english.isChecked());
        box.findViewById(R.id.setlangx).performClick();
        assertEquals("hi", PreferenceStore.getString("lang", ""));
        assertFalse(dialog.isShowing());
        // The hand-off to home must come at least 1.4 s of real time after the click, so simulated
        // idling alone cannot trigger it.
        long clicked = System.nanoTime();
        Intent home = waitForStart(splash);
        assertTrue(System.nanoTime() - clicked >= 1_400_000_000L);
        assertEquals(BaseActivity.class.getName(), home.getComponent().getClassName());

        // The default locale is forced to English so that the final check proves the later launch
        // applied the stored "hi" on its own.
        Locale.setDefault(Locale.ENGLISH);
        Activity later = launchSplash();
        idle(1500);
        // The count is still one, so a launch with a stored language shows no new dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(BaseActivity.class.getName(), waitForStart(later).getComponent().getClassName());
        assertEquals("hi", Locale.getDefault().getLanguage());
    }

    @Test
    public void splashShowsCustomImageOrBuiltIn() throws Exception {
        File file = png("custom.png");
        // The custom image is stored by path, and the splash screen decodes it into the 7 x 5
        // bitmap.
        PreferenceStore.putString("customimage", file.getPath());
        ImageView image = launchSplash().findViewById(R.id.changethis);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(7, shown.getWidth());
        assertEquals(5, shown.getHeight());

        // A stored path to a missing file falls back to a built-in drawable, shown by a nonzero
        // resource id that created it.
        PreferenceStore.putString("customimage", new File(app.getFilesDir(), "gone.png").getPath());
        image = launchSplash().findViewById(R.id.changethis);
        assertNotNull(image.getDrawable());
        assertTrue(shadowOf(image.getDrawable()).getCreatedFromResId() != 0);
    }

    @Test
    public void homeShowsTotalsAndWeightChange() {
        PreferenceStore.putLong("calorie", 270L);
        PreferenceStore.putInt("exercisecount", 20);
        PreferenceStore.putLong("timespent", 125000L);
        // input1 is 80 and input4 is 78, a drop of 2 kg, which shows as "-2KG" in green. The
        // 125000 ms of timespent is 2 min 5 s and shows as "2 Mins".
        weights("80", "78");
        Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals("270 kc", text(home, R.id.colories));
        assertEquals("20", text(home, R.id.exercises));
        assertEquals("2 Mins", text(home, R.id.timespent));
        assertEquals("Continue Your Exercise", text(home, R.id.getstarted));
        assertEquals("-2KG", text(home, R.id.weightloss));
        assertEquals(Color.GREEN, ((TextView) home.findViewById(R.id.weightloss)).getCurrentTextColor());

        // Reversing the weights gives a 2 kg gain, which shows as "+2KG" in magenta, while the
        // Hindi language changes the label.
        weights("78", "80");
        PreferenceStore.putString("lang", "hi");
        home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals("अपनी एक्सरसाइज जारी रखे", text(home, R.id.getstarted));
        assertEquals("+2KG", text(home, R.id.weightloss));
        assertEquals(home.getResources().getColor(R.color.magenta),
                ((TextView) home.findViewById(R.id.weightloss)).getCurrentTextColor());

        // Clearing the default preferences removes both weights, so the change shows "--". A
        // timespent of 0 turns the label back to "Start".
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        PreferenceStore.putLong("timespent", 0L);
        home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals("--", text(home, R.id.weightloss));
        assertEquals("Start Your Exercise", text(home, R.id.getstarted));
    }

    @Test
    public void rateDialogOnFifteenthLaunchAndNoEndsAsking() {
        // Launches 1 to 14 show no dialog, and the 15th launch brings it up.
        for (int i = 1; i < 15; i++) {
            Robolectric.buildActivity(BaseActivity.class).setup();
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        Robolectric.buildActivity(BaseActivity.class).setup();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(app.getString(R.string.titlerate), shadowOf(rate).getTitle().toString());
        assertEquals(app.getString(R.string.messagerate), shadowOf(rate).getMessage().toString());
        assertEquals(app.getString(R.string.okrate), rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.ratecancel), rate.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(app.getString(R.string.ratelater), rate.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle(0) runs the click's posted handlers before the clock jumps. After "No", 8 days and
        // 16 more launches show nothing new, so declining ends the asking.
        idle(0);
        idle(8L * 24 * 3600 * 1000);
        for (int i = 0; i < 16; i++) {
            Robolectric.buildActivity(BaseActivity.class).setup();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateDialogAfterSevenDaysLaterRestartsYesEnds() {
        Robolectric.buildActivity(BaseActivity.class).setup();
        // After 6 days and two launches there is no dialog yet. One more day makes 7 days, and the
        // third launch shows the dialog even though the launch count is far below 15.
        idle(6L * 24 * 3600 * 1000);
        Robolectric.buildActivity(BaseActivity.class).setup();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        idle(24L * 3600 * 1000);
        Robolectric.buildActivity(BaseActivity.class).setup();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        // "Later" restarts both counts. The next 6 days and 14 launches are below both limits, and
        // the 15th launch brings a second dialog.
        rate.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        idle(6L * 24 * 3600 * 1000);
        for (int i = 0; i < 14; i++) {
            Robolectric.buildActivity(BaseActivity.class).setup();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // "Yes" opens the store page for this package and ends the asking, so 8 more days plus a
        // launch add no third dialog.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        idle(8L * 24 * 3600 * 1000);
        Robolectric.buildActivity(BaseActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shareSendsTextThroughChooser() {
        Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        button(home, "Share the app").performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is only checked for its opening words, so it is matched by prefix.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("From weight loss + Diet chart"));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        String[][] targets = {
                {"Start Your Exercise", PowerActivity.class.getName()},
                {"Yoga", YogaActivity.class.getName()},
                {"Facial exercises", FacialActivity.class.getName()},
                {"BMI calculator", PedometerBMI.class.getName()},
                {"Weekly weight log", PedometerBMI.class.getName()},
                {"Settings", SettingsAct.class.getName()}};
        // Each started intent is also built into its activity, so every target screen has to get
        // through setup. Two buttons lead to the same BMI screen.
        for (String[] target : targets) {
            button(home, target[0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(target[1], started.getComponent().getClassName());
            Robolectric.buildActivity(activityClass(started), started).setup();
        }
    }

    private Activity launchSplash() throws Exception {
        // Uses the manifest's launcher intent rather than naming a class, so the test follows
        // whatever activity is declared as the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private static Intent waitForStart(Activity from) throws InterruptedException {
        Intent next = null;
        // Tries up to 50 times with a real 100 ms sleep, about 5 s in all, running the main looper
        // each time. It fails if nothing has started by then.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    private void weights(String first, String fourth) {
        // The weights are written to the default shared preferences, not PreferenceStore. Home
        // shows the fourth value minus the first.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("input1", first).putString("input4", fourth).commit();
    }
}
