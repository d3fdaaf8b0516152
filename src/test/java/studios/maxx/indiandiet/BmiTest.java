/*
 * Drives the BMI screen (PedometerBMI) under Robolectric through its two tools: the calculator,
 * which reads kilograms, feet and inches, and the weekly weight log with four fields. Each test
 * seeds preferences through PreferenceStore, opens the screen from its home button, types into the
 * fields and clicks, then checks the shown text, toasts, dialogs and what was left in preferences.
 * The log keys input1 to input4 live in the default shared preferences, the same store and keys
 * WeightTracker reads. The calculator's last inputs and the weekly rollover state go through
 * PreferenceStore instead.
 */
package studios.maxx.indiandiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import studios.maxx.indiandiet.activities.SettingsAct;
import studios.maxx.indiandiet.tabs.PedometerBMI;
import studios.maxx.indiandiet.utils.BmiClassifier;
import studios.maxx.indiandiet.utils.ImperialBmiCalculator;
import studios.maxx.indiandiet.utils.MetricBmiCalculator;
import studios.maxx.indiandiet.utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class BmiTest extends ScreenTestBase {

    @Test
    public void bmiFromHomeShowsValuesCategoryIdealWeightAndKeepsInputs() {
        // With a gender stored, the missing-gender dialog that the next test expects does not
        // appear.
        PreferenceStore.putString("gender", "male");
        PedometerBMI bmi = openFromHome("BMI calculator", PedometerBMI.class);
        type(bmi, R.id.inputKg, "70");
        type(bmi, R.id.inputM, "5");
        type(bmi, R.id.inputMn, "7");
        bmi.findViewById(R.id.buttonCalculate).performClick();

        // 70 kg at 5 ft 7 in is 67 in, or 1.7018 m, and 70 / 1.7018² ≈ 24.17 by the metric
        // formula. The imperial line comes out slightly lower, at 24.12. Both fall in the Normal
        // band, above 18.5 and up to 25.
        assertEquals("Your BMI: 24.17", text(bmi, R.id.showBMI));
        assertEquals("Your BMI (imperial formula): 24.12", text(bmi, R.id.showImpBMI));
        assertEquals("Normal (healthy weight)", text(bmi, R.id.showResult));
        assertEquals("Your ideal weight: 66.18 KG", text(bmi, R.id.idealweight));
        // The inputs are kept as doubles, which is why the refilled fields below read "70.0"
        // rather than "70".
        assertEquals(70.0, PreferenceStore.getDouble("lastkg", 0.0), 0);
        assertEquals(5.0, PreferenceStore.getDouble("lastfeet", 0.0), 0);
        assertEquals(7.0, PreferenceStore.getDouble("lastinchh", 0.0), 0);

        // Switching the language before reopening checks that the restored inputs still yield a
        // category, now given in the Hindi text.
        PreferenceStore.putString("lang", "hi");
        PedometerBMI again = Robolectric.buildActivity(PedometerBMI.class).setup().get();
        assertEquals("70.0", text(again, R.id.inputKg));
        assertEquals("5.0", text(again, R.id.inputM));
        assertEquals("7.0", text(again, R.id.inputMn));
        assertEquals("आपका वजन सही हे", text(again, R.id.showResult));
    }

    @Test
    public void noGenderShowsDialogWhoseButtonOpensSettings() {
        PedometerBMI bmi = openFromHome("BMI calculator", PedometerBMI.class);
        type(bmi, R.id.inputKg, "70");
        type(bmi, R.id.inputM, "5");
        type(bmi, R.id.inputMn, "7");
        bmi.findViewById(R.id.buttonCalculate).performClick();
        idle();

        // The BMI is computed and shown even while the gender dialog is open. Its settings button
        // both closes the dialog and starts SettingsAct.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your BMI: 24.17", text(bmi, R.id.showBMI));
        dialog.findViewById(R.id.settingsbutton).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(SettingsAct.class.getName(),
                shadowOf(bmi).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fieldThatIsNotANumberComputesNothing() {
        PreferenceStore.putString("gender", "male");
        PedometerBMI bmi = openFromHome("BMI calculator", PedometerBMI.class);
        type(bmi, R.id.inputKg, "70");
        // A word in the feet field stops the whole calculation: a toast appears, the result lines
        // stay empty, no feet value is saved (0.0 is only the read's default) and the screen stays
        // open.
        type(bmi, R.id.inputM, "five");
        type(bmi, R.id.inputMn, "7");
        bmi.findViewById(R.id.buttonCalculate).performClick();
        idle();

        assertEquals("Enter valid data", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(bmi, R.id.showBMI));
        assertEquals("", text(bmi, R.id.showResult));
        assertEquals("", text(bmi, R.id.idealweight));
        assertEquals(0.0, PreferenceStore.getDouble("lastfeet", 0.0), 0);
        assertFalse(bmi.isFinishing());
    }

    @Test
    public void classifierBandEdgesAndZeroHeight() {
        BmiClassifier c = new BmiClassifier();
        // Each band's upper edge is inclusive: 16 is still Severely underweight while 16.01 is
        // Underweight, and so on up to 40, past which is Very Severely obese.
        assertEquals("Very severely underweight", c.classifyBmi(14.99));
        assertEquals("Severely underweight", c.classifyBmi(15));
        assertEquals("Severely underweight", c.classifyBmi(16));
        assertEquals("Underweight", c.classifyBmi(16.01));
        assertEquals("Underweight", c.classifyBmi(18.5));
        assertEquals("Normal (healthy weight)", c.classifyBmi(18.51));
        assertEquals("Normal (healthy weight)", c.classifyBmi(25));
        assertEquals("Overweight", c.classifyBmi(25.01));
        assertEquals("Overweight", c.classifyBmi(30));
        assertEquals("Moderately obese", c.classifyBmi(30.01));
        assertEquals("Moderately obese", c.classifyBmi(35));
        assertEquals("Severely obese", c.classifyBmi(35.01));
        assertEquals("Severely obese", c.classifyBmi(40));
        assertEquals("Very Severely obese", c.classifyBmi(40.01));

        // A zero height makes both calculators return 0 rather than an infinite or NaN value. 0
        // then maps to its own "No data available" label, even though 14.99 already falls in the
        // lowest band.
        assertEquals(0.0, new MetricBmiCalculator(70, 0).computeBmi(70, 0), 0);
        assertEquals(0.0, new ImperialBmiCalculator(70, 0).computeBmi(70, 0), 0);
        assertEquals("No data available", c.classifyBmi(0));
    }

    @Test
    public void weeklyLogSavesAndRefillsFields() {
        PreferenceStore.putString("gender", "male");
        PedometerBMI bmi = openFromHome("Weekly weight log", PedometerBMI.class);
        type(bmi, R.id.input1, "80");
        type(bmi, R.id.input2, "79");
        // The blank third field checks that empty entries are skipped when saving.
        type(bmi, R.id.input3, "");
        type(bmi, R.id.input4, "78");
        bmi.findViewById(R.id.savedat).performClick();

        assertEquals("Weights saved", ShadowToast.getTextOfLatestToast());
        SharedPreferences log = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("80", log.getString("input1", null));
        assertEquals("79", log.getString("input2", null));
        // A blank field is not written, so its key stays absent.
        assertNull(log.getString("input3", null));
        assertEquals("78", log.getString("input4", null));

        PedometerBMI again = Robolectric.buildActivity(PedometerBMI.class).setup().get();
        assertEquals("80", text(again, R.id.input1));
        assertEquals("79", text(again, R.id.input2));
        // An absent key is refilled as "0", the same default WeightTracker.getWeightChange uses.
        // With 80 and 78 saved here, that method would report "-2".
        assertEquals("0", text(again, R.id.input3));
        assertEquals("78", text(again, R.id.input4));
    }

    @Test
    public void weeklyCalculateLostGainedSameAndBadInput() {
        PreferenceStore.putString("gender", "male");
        PedometerBMI bmi = openFromHome("Weekly weight log", PedometerBMI.class);
        View calc = bmi.findViewById(R.id.buttonCalculate2);

        // 80 to 78 reads as a 2 KG loss, the difference between the first and fourth fields.
        week(bmi, "80", "78");
        calc.performClick();
        assertEquals("You lost 2 KG this week.", text(bmi, R.id.showResult3));

        week(bmi, "78", "80");
        calc.performClick();
        assertEquals("You gained 2 KG this week.", text(bmi, R.id.showResult3));

        week(bmi, "80", "80");
        calc.performClick();
        assertEquals("No change in your weight this week. Keep working!", text(bmi, R.id.showResult3));

        // A zero fourth weight counts as not entered and only raises a toast.
        week(bmi, "80", "0");
        calc.performClick();
        assertEquals("Please enter the fourth weight of the week first.", ShadowToast.getTextOfLatestToast());

        // A non-integer fourth value raises a different toast. As the last assertion shows,
        // neither failing input overwrote the earlier "No change" result.
        week(bmi, "80", "7x");
        calc.performClick();
        assertEquals("Please enter whole numbers in all four weight fields.", ShadowToast.getTextOfLatestToast());
        assertEquals("No change in your weight this week. Keep working!", text(bmi, R.id.showResult3));
    }

    @Test
    public void sundayOpenRollsTheWeekOverOnceAndAWeekdayOpenRearmsIt() {
        PreferenceStore.putString("gender", "male");
        SharedPreferences log = PreferenceManager.getDefaultSharedPreferences(app);
        // The first and fourth weights are written straight into the log that the screen reads
        // when it opens.
        log.edit().putString("input1", "80").putString("input4", "78").apply();

        // Opening on a Sunday rolls the week over. The first line still shows N/A and 0 because it
        // was built before the rollover. Afterwards 78 is kept as the last recorded weight, 80 −
        // 78 = 2 is kept as lastlost (a loss counts as positive), both log keys are removed and
        // clearedrecords is set.
        setWeekday(Calendar.SUNDAY);
        PedometerBMI sunday = Robolectric.buildActivity(PedometerBMI.class).setup().get();
        assertEquals("Weight recorded last week:  N/A  KG, change last week: 0 (KG) !",
                text(sunday, R.id.lastweights).split("\n")[0]);
        assertEquals("78", PreferenceStore.getString("lastrecordedweight", null));
        assertEquals(2, (int) PreferenceStore.getInt("lastlost", 0));
        assertNull(log.getString("input1", null));
        assertNull(log.getString("input4", null));
        assertTrue(PreferenceStore.getBoolean("clearedrecords", false));

        // A second Sunday opening with new weights shows the stored 78 and 2 but does not roll
        // over again while clearedrecords is true. So 78 stays and input1 keeps 90.
        log.edit().putString("input1", "90").putString("input4", "85").apply();
        PedometerBMI laterSunday = Robolectric.buildActivity(PedometerBMI.class).setup().get();
        assertEquals("Weight recorded last week: 78 KG, change last week: 2 (KG) !",
                text(laterSunday, R.id.lastweights).split("\n")[0]);
        assertEquals("78", PreferenceStore.getString("lastrecordedweight", null));
        assertEquals("90", log.getString("input1", null));

        // A weekday opening clears the flag so the next Sunday rolls over again, and it leaves the
        // log untouched.
        setWeekday(Calendar.MONDAY);
        Robolectric.buildActivity(PedometerBMI.class).setup();
        assertFalse(PreferenceStore.getBoolean("clearedrecords", true));
        assertEquals("90", log.getString("input1", null));
    }

    /**
     * Fills all four log fields with the middle two fixed at 79, so each case varies only the
     * first and fourth weights.
     */
    private static void week(Activity a, String first, String fourth) {
        type(a, R.id.input1, first);
        type(a, R.id.input2, "79");
        type(a, R.id.input3, "79");
        type(a, R.id.input4, fourth);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
