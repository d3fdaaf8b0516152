/*
 * Tests the settings screen, which each test reaches from a freshly built home screen through
 * openFromHome, so the home "Settings" button is checked along the way. Each case clicks a
 * control, checks the value written to PreferenceStore, then builds a new SettingsAct to see that
 * the stored value alone decides which control shows as selected or checked. Last, it opens the
 * screen that the setting affects: the relaunched home for language, the BMI screen for gender,
 * the diet chart for diet type, and the splash and chart backgrounds for the custom image. The
 * stores start empty because the base class re-initializes them before each test.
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
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import in.mayanknagwanshi.imagepicker.ImageSelectActivity;
import studios.maxx.indiandiet.activities.BaseActivity;
import studios.maxx.indiandiet.activities.MainActivity;
import studios.maxx.indiandiet.activities.SettingsAct;
import studios.maxx.indiandiet.activities.SplashScreen;
import studios.maxx.indiandiet.tabs.PedometerBMI;
import studios.maxx.indiandiet.utils.PreferenceStore;

/**
 * Robolectric builds and clicks the activities inside the JVM; posted work on the main looper only
 * runs when a test calls idle, so the helper calls are what move delayed steps forward.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTestBase {

    @Test
    public void languageSwitchesStoreLangAndRelaunchHome() {
        // A nonzero timespent makes home show its "continue" label rather than the "start" one,
        // and the Hindi form of that label is what the relaunched home is checked for below.
        PreferenceStore.putLong("timespent", 60000L);
        SettingsAct settings = openSettings();
        SwitchCompat english = settings.findViewById(R.id.kk1);
        SwitchCompat hindi = settings.findViewById(R.id.kk2);
        // No "lang" is stored yet, so English being checked shows that a missing value is treated
        // as English.
        assertTrue(english.isChecked());
        assertFalse(hindi.isChecked());

        // One click is expected to store "hi", untick English, finish this screen and start home
        // with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above home from the back
        // stack.
        hindi.performClick();
        assertEquals("hi", PreferenceStore.getString("lang", null));
        assertFalse(english.isChecked());
        assertTrue(settings.isFinishing());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Only one activity may be started, so the language change causes a single relaunch.
        assertNull(shadowOf(settings).getNextStartedActivity());
        // Building home from the exact intent that was sent shows the stored language taking
        // effect on relaunch.
        BaseActivity hindiHome = Robolectric.buildActivity(BaseActivity.class, home).setup().get();
        assertEquals("अपनी एक्सरसाइज जारी रखे", text(hindiHome, R.id.getstarted));

        // A new settings screen reads "hi" back from the store and starts with Hindi checked.
        // Switching back to English must store "en" and relaunch home again, exactly once.
        SettingsAct again = Robolectric.buildActivity(SettingsAct.class).setup().get();
        SwitchCompat english2 = again.findViewById(R.id.kk1);
        assertTrue(((SwitchCompat) again.findViewById(R.id.kk2)).isChecked());
        assertFalse(english2.isChecked());
        english2.performClick();
        assertEquals("en", PreferenceStore.getString("lang", null));
        assertFalse(((SwitchCompat) again.findViewById(R.id.kk2)).isChecked());
        assertEquals(BaseActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void genderButtonsStoreGenderShownSelectedAndFollowedByIdealWeight() {
        // Weight and height are the same in all three passes, so the three ideal weights differ
        // only by gender. Female comes out 4.5 kg below male, and other comes out 3.5 kg below
        // male.
        PreferenceStore.putDouble("lastkg", 70.0);
        PreferenceStore.putDouble("lastfeet", 5.0);
        PreferenceStore.putDouble("lastinchh", 7.0);
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3};
        String[] genders = {"male", "female", "other"};
        String[] ideal = {"66.18", "61.68", "62.68"};
        // Each pass opens settings from a new home and clicks one button. A fresh screen must then
        // show that button selected and the other two not selected.
        for (int i = 0; i < 3; i++) {
            SettingsAct settings = openSettings();
            settings.findViewById(buttons[i]).performClick();
            assertEquals(genders[i], PreferenceStore.getString("gender", null));

            SettingsAct reopened = Robolectric.buildActivity(SettingsAct.class).setup().get();
            for (int b = 0; b < 3; b++) {
                assertEquals(b == i, reopened.findViewById(buttons[b]).isSelected());
            }
            PedometerBMI bmi = Robolectric.buildActivity(PedometerBMI.class).setup().get();
            // The BMI screen reads the stored gender when it is built, so it must be created after
            // the click.
            assertEquals("Your ideal weight: " + ideal[i] + " KG", text(bmi, R.id.idealweight));
        }
    }

    @Test
    public void dietTypeButtonsStoreTypeShownSelectedAndPickTheChart() {
        String[] types = {"veg", "nonveg"};
        int[] buttons = {R.id.vegdiet, R.id.nonvegdiet};
        // The headings are matched as text endings by hasText, so any prefix before the dash is
        // ignored.
        String[] charts = {"— vegetarian diet", "— non-vegetarian diet"};
        for (int i = 0; i < 2; i++) {
            SettingsAct settings = openSettings();
            settings.findViewById(buttons[i]).performClick();
            assertEquals(types[i], PreferenceStore.getString("diettype", null));

            SettingsAct reopened = Robolectric.buildActivity(SettingsAct.class).setup().get();
            assertTrue(reopened.findViewById(buttons[i]).isSelected());
            assertFalse(reopened.findViewById(buttons[1 - i]).isSelected());

            // A new home opens the chart, which must show the heading for the stored type and not
            // the other one.
            Activity chart = openFromHome("Diet chart", MainActivity.class);
            assertTrue(hasText(chart.getWindow().getDecorView(), charts[i]));
            assertFalse(hasText(chart.getWindow().getDecorView(), charts[1 - i]));
        }
    }

    @Test
    public void customBackgroundUnlocksAfterTwoSharesThenStoresThePickedImage() throws Exception {
        // A diet type is stored first, and the chart opened from home later in this test is then
        // expected to be MainActivity.
        PreferenceStore.putString("diettype", "veg");
        SettingsAct settings = openSettings();
        View choose = button(settings, "Choose background image");
        // The background feature starts locked, and two shares are needed to unlock it.
        assertEquals("- 2 shares remaining", text(settings, R.id.shares));

        // While locked, each click opens the share dialog. Its link starts a chooser and lowers
        // the counter by one, so the text reads 1 and then 0, matching left.
        for (int left = 1; left >= 0; left--) {
            choose.performClick();
            idle();
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            share.findViewById(R.id.sharelink).performClick();
            idle();
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
            assertEquals("- " + left + " shares remaining", text(settings, R.id.shares));
        }

        // Once the count is zero, the next click sets "reffered", empties the counter text and
        // shows the unlock snackbar without starting any activity.
        choose.performClick();
        idle();
        assertTrue(PreferenceStore.getBoolean("reffered", false));
        assertEquals("", text(settings, R.id.shares));
        assertEquals("Congrats, You have unlocked the feature!", snackbar(settings));
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        // After unlocking, the same button starts the image picker activity.
        choose.performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());

        // A 7 x 5 image has a size unlike any built-in background, which lets assertShowsPicked
        // recognize it later.
        File image = png("picked.png");
        // The picker returns the file path in the "result_file_path" extra, and the screen is
        // expected to store that path as customimage.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("result_file_path", image.getAbsolutePath()));
        idle();
        assertEquals(image.getAbsolutePath(), PreferenceStore.getString("customimage", null));
        assertEquals("CONGRATS, RESTART APP TO VIEW CHANGES !", snackbar(settings));

        // The splash screen and the diet chart both load the stored image into changethis when
        // they are built.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertShowsPicked(splash.findViewById(R.id.changethis));
        Activity chart = openFromHome("Diet chart", MainActivity.class);
        assertEquals(MainActivity.class, chart.getClass());
        assertShowsPicked(chart.findViewById(R.id.changethis));

        choose.performClick();
        Intent pickAgain = shadowOf(settings).getNextStartedActivity();
        // An OK result with no data intent has no path to read, and the screen is expected to
        // answer with an error toast.
        shadowOf(settings).receiveResult(pickAgain, Activity.RESULT_OK, null);
        assertEquals("There was some problem getting your image. Try Again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeBackgroundNeedsAChosenImageThenClearsIt() {
        SettingsAct settings = openSettings();
        View remove = button(settings, "Remove background image");
        remove.performClick();
        // Nothing is stored as customimage, so removing only shows a snackbar.
        idle();
        assertEquals("Please choose one first !", snackbar(settings));

        // The file does not have to exist, because removal only needs a stored path. The stored
        // value is then set to an empty string rather than removed.
        PreferenceStore.putString("customimage", new File(app.getFilesDir(), "bg.png").getAbsolutePath());
        remove.performClick();
        idle();
        assertEquals("", PreferenceStore.getString("customimage", null));
        assertEquals("SUCCESS, RESTART APP TO VIEW CHANGES !", snackbar(settings));
    }

    private static void assertShowsPicked(View view) {
        // Identifies the picked image by its 7 x 5 bitmap size, which only the png helper
        // produces.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) view).getDrawable();
        assertEquals(7, drawable.getBitmap().getWidth());
        assertEquals(5, drawable.getBitmap().getHeight());
    }

    private SettingsAct openSettings() {
        return openFromHome("Settings", SettingsAct.class);
    }

    /**
     * Searches the view tree depth first and returns true at the first TextView whose text ends
     * with end. Views that are not TextViews or ViewGroups never match.
     */
    private static boolean hasText(View v, String end) {
        if (v instanceof TextView && ((TextView) v).getText().toString().endsWith(end)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), end)) return true;
            }
        }
        return false;
    }
}
