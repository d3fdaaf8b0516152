/*
 * An activity screen that computes BMI from a weight in kilograms and a height in feet and inches,
 * shows an ideal weight that depends on the stored gender, and compares four whole-number weekly
 * weight entries. calculateBmi parses and stores the three body inputs through PreferenceStore,
 * converts the height to meters, and passes it to showIdealWeight and to both calculator objects
 * before filling the result views. The four weekly entries are kept in the default
 * SharedPreferences under input1 to input4; onResume copies them back into the fields each time
 * the screen resumes. On Sunday, onCreate records the last entry and the change, wipes that store,
 * and sets the clearedrecords flag; opening the screen on any other day resets the flag.
 */
package studios.maxx.indiandiet.tabs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.SettingsAct;
import studios.maxx.indiandiet.utils.BmiClassifier;
import studios.maxx.indiandiet.utils.ImperialBmiCalculator;
import studios.maxx.indiandiet.utils.MetricBmiCalculator;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class PedometerBMI extends AppCompatActivity {
    /**
     * Last parsed body values, set by calculateBmi; they stay null until the first successful
     * parse.
     */
    private Double weightKg;
    private Double heightFeet;
    private Double heightInches;
    private MetricBmiCalculator metricBmiCalculator;
    private ImperialBmiCalculator imperialBmiCalculator;
    TextView lastWeightsText;
    /**
     * calculateButton runs the BMI calculation, calculateButton2 compares the weekly entries, and
     * saveButton only stores them.
     */
    private MaterialButton calculateButton, saveButton, calculateButton2;
    private EditText weightKgInput;
    private EditText heightFeetInput;
    private EditText heightInchInput;
    private EditText firstInput;
    private EditText secondInput;
    private EditText thirdInput;
    private EditText fourthInput;
    /**
     * Parsed weekly entries and their absolute difference, overwritten on each press of
     * calculateButton2; the Sunday block in onCreate uses its own local copies instead.
     */
    private int firstValue = 0, secondValue, thirdValue, fourthValue = 0, difference = 0;
    private SharedPreferences preferences;
    private String resultMessage;
    /**
     * The pattern forces no integer digit and at most two fraction digits, so 22.857 prints as
     * "22.86" and 0.5 as ".5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat(".##");
    /**
     * Snapshot of the clearedrecords flag, read before the Sunday block in onCreate writes it.
     */
    private boolean recordsCleared;
    private TextView resultText;
    private TextView bmiText;
    private TextView imperialBmiText;
    private TextView weeklyResultText;
    private TextView idealWeightText;
    private BmiClassifier bmiCategoryHelper;

    /**
     * Stays 0 if Calendar.get throws, and 0 matches no weekday case, so the switch then changes
     * nothing.
     */
    int dayOfWeek = 0;
    /**
     * Size of the last recorded weekly change, read from "lastlost" and shown in the summary line.
     */
    int lastLost = 0;

    public PedometerBMI() {
        bmiCategoryHelper = new BmiClassifier();
    }

    /**
     * Sets the JVM default locale and updates the base context's resource configuration; it has to
     * run before setContentView so the inflated layout picks up strings in the chosen language.
     * The context argument is not read.
     */
    private void setAppLocale(Context context, String localeCode) {
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * The dialog cannot be cancelled, so its settings button is the only way out; it opens
     * SettingsAct, where a gender can be chosen, and then dismisses the dialog.
     */
    private void showGenderDialog() {
        View dialogView = LayoutInflater.from(this.getApplicationContext())
                .inflate(R.layout.set_gender, null);
        final AlertDialog genderDialog =
                new AlertDialog.Builder(this).create();
        genderDialog.setCancelable(false);
        genderDialog.setView(dialogView);
        Button settingsButton = dialogView.findViewById(R.id.settingsbutton);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PedometerBMI.this, SettingsAct.class));
                genderDialog.dismiss();
            }
        });
        genderDialog.show();
    }

    /**
     * Each field is saved as soon as it parses, so if a later field fails, the earlier values are
     * already stored. The exception goes to the caller and nothing after the failing line runs.
     */
    public void calculateBmi() {
        weightKg = Double.parseDouble(weightKgInput.getText().toString());
        PreferenceStore.putDouble("lastkg", weightKg);
        heightFeet = Double.parseDouble(heightFeetInput.getText().toString());
        PreferenceStore.putDouble("lastfeet", heightFeet);
        heightInches = Double.parseDouble(heightInchInput.getText().toString());
        PreferenceStore.putDouble("lastinchh", heightInches);

        // Feet times 0.3048 plus inches times 0.0254 gives meters; for example 5 ft 7 in gives
        // 1.524 + 0.1778 = 1.7018 m.
        double heightMeters = (heightFeet * 0.3048) + (heightInches * 0.0254);

        // Runs before the BMI values are shown, so with no gender stored the dialog opens but the
        // BMI texts are still filled in.
        showIdealWeight(heightMeters);
        metricBmiCalculator = new MetricBmiCalculator(weightKg, heightMeters);
        imperialBmiCalculator = new ImperialBmiCalculator(weightKg, heightMeters);
        // Each calculator is handed its own stored weight and height back through its getters.
        bmiText.setText(getString(R.string.bmitext) + " "
                + decimalFormat.format(metricBmiCalculator.computeBmi(metricBmiCalculator.getWeight(), metricBmiCalculator.getHeight())));
        imperialBmiText.setText(getString(R.string.imperialtext) + " "
                + decimalFormat.format(imperialBmiCalculator.computeBmi(imperialBmiCalculator.getWeight(), imperialBmiCalculator.getHeight())));
        // The category text always comes from the metric result, never the imperial one.
        resultText.setText(bmiCategoryHelper.classifyBmi(metricBmiCalculator.computeBmi(metricBmiCalculator.getWeight(), metricBmiCalculator.getHeight())));
    }

    /**
     * Ideal weight is 0.91 kg per cm above 152.4 cm plus a base of 50 for male, 45.5 for female or
     * 46.5 for other; at 1.7018 m (170.18 cm) a male gets 0.91 × 17.78 + 50 = 66.18 KG. The gender
     * match ignores case, and any other stored value, including the default "none", opens the
     * gender dialog instead.
     */
    public void showIdealWeight(Double heightMeters) {
        double heightCm = 100.0d * heightMeters;
        String userGender = PreferenceStore.getString("gender", "none");
        if (userGender.equalsIgnoreCase("male")) {
            idealWeightText.setText(getString(R.string.idealtext) + " "
                    + String.format("%.2f", (0.91d * (heightCm - 152.4d)) + 50d) + " KG");
        } else if (userGender.equalsIgnoreCase("female")) {
            idealWeightText.setText(getString(R.string.idealtext) + " "
                    + String.format("%.2f", (0.91d * (heightCm - 152.4d)) + 45.5d) + " KG");
        } else if (userGender.equalsIgnoreCase("other")) {
            idealWeightText.setText(getString(R.string.idealtext) + " "
                    + String.format("%.2f", (0.91d * (heightCm - 152.4d)) + 46.5d) + " KG");
        } else {
            showGenderDialog();
        }
    }

    /**
     * Closes the activity; the View argument is not used.
     */
    public void finishx(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every PreferenceStore call below, including the language lookup.
        PreferenceStore.initialize(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Any stored language other than "en" selects Hindi, and a missing value falls back to
        // English.
        if (!PreferenceStore.getString("lang", "en").equals("en"))
            setAppLocale(this, "hi");
        else setAppLocale(this, "en");

        setContentView(R.layout.activity_pedometer_bmi);

        // Read before the Sunday block so that block still sees the value left by the previous
        // visit.
        recordsCleared = PreferenceStore.getBoolean("clearedrecords", false);
        calculateButton = findViewById(R.id.buttonCalculate);
        Button exitButton = findViewById(R.id.buttonExit);
        weightKgInput = findViewById(R.id.inputKg);
        heightFeetInput = findViewById(R.id.inputM);
        heightInchInput = findViewById(R.id.inputMn);
        resultText = findViewById(R.id.showResult);
        bmiText = findViewById(R.id.showBMI);
        imperialBmiText = findViewById(R.id.showImpBMI);
        lastWeightsText = findViewById(R.id.lastweights);
        idealWeightText = findViewById(R.id.idealweight);
        try {
            lastLost = PreferenceStore.getInt("lastlost", 0);
        } catch (Exception ignored) {
        }
        // Shows the values written by an earlier Sunday run; the Sunday block runs later in this
        // method, so a value it records now appears only on the next visit. "lastrecordedweight"
        // defaults to " N/A " and lastLost to 0.
        String lastWeightsLine =
                Extendit.getContext().getResources().getString(R.string.lastweek)
                        + " "
                        + PreferenceStore.getString("lastrecordedweight", " N/A ")
                        + " "
                        + Extendit.getContext().getResources().getString(R.string.lastweek2)
                        + " "
                        + String.valueOf(lastLost)
                        + " (KG) !"
                        + "\n"
                        + Extendit.getContext().getResources().getString(R.string.lastweek3);
        lastWeightsText.setText(lastWeightsLine);
        // Restores the last body inputs only when at least one is nonzero; String.valueOf on a
        // Double prints 70 as "70.0", which parses back without error.
        try {
            Double lastKg = PreferenceStore.getDouble("lastkg", 0.0);
            Double lastFeet = PreferenceStore.getDouble("lastfeet", 0.0);
            Double lastInches = PreferenceStore.getDouble("lastinchh", 0.0);
            if (lastKg != 0.0 || lastFeet != 0.0 || lastInches != 0.0) {
                weightKgInput.setText(String.valueOf(lastKg));
                heightFeetInput.setText(String.valueOf(lastFeet));
                heightInchInput.setText(String.valueOf(lastInches));
            }
        } catch (Exception ignored) {
        }
        firstInput = findViewById(R.id.input1);
        secondInput = findViewById(R.id.input2);
        thirdInput = findViewById(R.id.input3);
        fourthInput = findViewById(R.id.input4);
        saveButton = findViewById(R.id.savedat);
        calculateButton2 = findViewById(R.id.buttonCalculate2);
        weeklyResultText = findViewById(R.id.showResult3);
        // Non-empty fields are saved first, so they persist even when the parsing below fails. The
        // first and fourth entries are trimmed but the second and third are not; those two are
        // parsed only to reject bad input, and the result uses only the first and fourth.
        calculateButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    preferences = PreferenceManager.getDefaultSharedPreferences(PedometerBMI.this);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (firstInput.getText().length() > 0)
                        editor.putString("input1", firstInput.getText().toString());
                    if (secondInput.getText().length() > 0)
                        editor.putString("input2", secondInput.getText().toString());
                    if (thirdInput.getText().length() > 0)
                        editor.putString("input3", thirdInput.getText().toString());
                    if (fourthInput.getText().length() > 0)
                        editor.putString("input4", fourthInput.getText().toString());
                    editor.apply();
                    firstValue = Integer.parseInt(firstInput.getText().toString().trim());
                    secondValue = Integer.parseInt(secondInput.getText().toString());
                    thirdValue = Integer.parseInt(thirdInput.getText().toString());
                    fourthValue = Integer.parseInt(fourthInput.getText().toString().trim());

                    // A fourth entry of 0, which is also what onResume shows when nothing is
                    // stored, asks for input instead of comparing.
                    if (fourthValue != 0) {
                        // With first 80 and fourth 77 the difference is 3 and the loss message is
                        // shown; with 77 and 80 the gain message shows 3; equal entries reach the
                        // else branch with a difference of 0 and get the keep-working message.
                        if (firstValue > fourthValue) {
                            difference = firstValue - fourthValue;
                            if (difference == 0) {
                                resultMessage =
                                        getResources().getString(R.string.nothing)
                                                + Extendit.getContext().getResources().getString(R.string.keepworking);
                            } else {
                                resultMessage =
                                        getResources().getString(R.string.lostkg)
                                                + " "
                                                + difference
                                                + Extendit.getContext().getResources().getString(R.string.thisweek);
                            }
                        } else {
                            difference = fourthValue - firstValue;
                            if (difference == 0) {
                                resultMessage =
                                        getResources().getString(R.string.nothing)
                                                + Extendit.getContext().getResources().getString(R.string.keepworking);
                            } else {
                                resultMessage =
                                        getResources().getString(R.string.gainedkg)
                                                + " "
                                                + difference
                                                + Extendit.getContext().getResources().getString(R.string.thisweek);
                            }
                        }
                        weeklyResultText.setText(resultMessage);
                    } else {
                        Toast.makeText(
                                PedometerBMI.this,
                                getResources().getString(R.string.needinput),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    Toast.makeText(
                            PedometerBMI.this,
                            Extendit.getContext().getResources().getString(R.string.wronginp),
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        // Each non-empty field is stored with its own apply, and an empty field leaves its earlier
        // stored value in place.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    preferences = PreferenceManager.getDefaultSharedPreferences(PedometerBMI.this);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (!firstInput.getText().toString().isEmpty()) {
                        editor.putString("input1", firstInput.getText().toString()).apply();
                    }
                    if (!secondInput.getText().toString().isEmpty()) {
                        editor.putString("input2", secondInput.getText().toString()).apply();
                    }
                    if (!thirdInput.getText().toString().isEmpty()) {
                        editor.putString("input3", thirdInput.getText().toString()).apply();
                    }
                    if (!fourthInput.getText().toString().isEmpty()) {
                        editor.putString("input4", fourthInput.getText().toString()).apply();
                    }
                    Toast.makeText(
                            PedometerBMI.this,
                            Extendit.getContext().getResources().getString(R.string.toast),
                            Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception ignored) {
                }
            }
        });
        // Fills the results from the restored inputs on open; on a first run the fields are empty,
        // the parse throws, and nothing is shown or stored.
        try {
            calculateBmi();
        } catch (Exception ignored) {
        }
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    calculateBmi();
                } catch (Exception e) {
                    Toast.makeText(PedometerBMI.this, "Enter valid data", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Calendar cal = Calendar.getInstance();
        try {
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        } catch (Exception ignored) {
        }
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                // The weekly entries are processed once per Sunday visit; if parsing throws, the
                // clear and the flag are skipped, so the next Sunday visit retries.
                if (!recordsCleared) {
                    try {
                        preferences = PreferenceManager.getDefaultSharedPreferences(PedometerBMI.this);
                        String firstEntry = preferences.getString("input1", "0");
                        String fourthEntry = preferences.getString("input4", "0");
                        // Stored before the parse, so this value is kept even when either entry is
                        // not a valid integer.
                        PreferenceStore.putString("lastrecordedweight", fourthEntry);
                        // These locals shadow the fields of the same names, so the values from
                        // calculateButton2 are left unchanged.
                        int firstValue = Integer.parseInt(firstEntry.trim());
                        int fourthValue = Integer.parseInt(fourthEntry.trim());
                        // The weekly summary text is built here but not shown.
                        int change;
                        String message;
                        // "lastlost" keeps the size of the change whether it is a loss or a gain;
                        // when the entries are equal the else branch stores 0.
                        if (firstValue > fourthValue) {
                            change = firstValue - fourthValue;
                            if (change == 0) {
                                message =
                                        getResources().getString(R.string.nothing)
                                                + Extendit.getContext().getResources().getString(R.string.keepworking);
                            } else {
                                PreferenceStore.putInt("lastlost", change);
                                message =
                                        getResources().getString(R.string.lostkg)
                                                + " "
                                                + change
                                                + Extendit.getContext().getResources().getString(R.string.thisweek);
                            }
                        } else {
                            change = fourthValue - firstValue;
                            PreferenceStore.putInt("lastlost", change);
                            if (change == 0) {
                                message =
                                        getResources().getString(R.string.nothing)
                                                + Extendit.getContext().getResources().getString(R.string.keepworking);
                            } else {
                                PreferenceStore.putInt("lastlost", change);
                                message =
                                        getResources().getString(R.string.gainedkg)
                                                + " "
                                                + change
                                                + Extendit.getContext().getResources().getString(R.string.thisweek);
                            }
                        }
                        // Wipes every entry in the default SharedPreferences, including input1 to
                        // input4, so the next week starts empty and onResume then shows "0" in all
                        // four fields.
                        preferences.edit().clear().apply();
                        PreferenceStore.putBoolean("clearedrecords", true);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case Calendar.MONDAY:
            case Calendar.TUESDAY:
            case Calendar.WEDNESDAY:
            case Calendar.THURSDAY:
            case Calendar.FRIDAY:
            case Calendar.SATURDAY:
                // Resetting the flag on any other day lets the next Sunday visit process the week
                // again; if the screen is opened only on Sundays the flag stays set.
                PreferenceStore.putBoolean("clearedrecords", false);
                break;
            default:
                break;
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so the four fields show the stored
     * values, or "0" when a key is missing, replacing any text typed but not yet saved.
     */
    @Override
    public void onResume() {
        super.onResume();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String firstEntry = preferences.getString("input1", "0");
        String secondEntry = preferences.getString("input2", "0");
        String thirdEntry = preferences.getString("input3", "0");
        String fourthEntry = preferences.getString("input4", "0");
        firstInput.setText(firstEntry);
        secondInput.setText(secondEntry);
        thirdInput.setText(thirdEntry);
        fourthInput.setText(fourthEntry);
    }
}
