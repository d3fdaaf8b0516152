/*
 * Lets the user choose the app language, gender and diet type, each saved through PreferenceStore
 * under "lang", "gender" and "diettype", and lets them set or remove a custom background image
 * path under "customimage". onCreate applies the stored locale and inflates the layout. It then
 * restores the saved choices into the switches and toggle groups, and only after that attaches the
 * listeners that write them back. Picking a background is gated: changeimage opens the share
 * dialog until sharesRemaining reaches zero, then sets "reffered", after which the image picker's
 * result arrives in onActivityResult. updateSharesText shows the same flag and counter.
 */
package studios.maxx.indiandiet.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import in.mayanknagwanshi.imagepicker.ImageSelectActivity;

import java.util.Locale;

import kotlin.Unit;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class SettingsAct extends AppCompatActivity {
    Button clearButton;
    TextView sharesText;
    /**
     * Shares still needed before the background picker unlocks. The count lives only in this
     * field, so it starts at 2 again each time the activity is created; only the "reffered"
     * preference keeps the unlock.
     */
    int sharesRemaining = 2;
    SwitchCompat hindiSwitch, englishSwitch;
    ThemedToggleButtonGroup genderGroup;
    ThemedToggleButtonGroup dietGroup;

    /**
     * Builds the share prompt from R.layout.share_dialog. Its button starts the share chooser and
     * counts one share at the tap, whether or not the user finishes sharing, then closes the
     * dialog and refreshes the counter text.
     */
    private void showShareDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View dialog = getLayoutInflater().inflate(R.layout.share_dialog, null);
        builder.setView(dialog);

        final AlertDialog finalDialog = builder.create();
        Window window = finalDialog.getWindow();
        // Centres the dialog and clears FLAG_NOT_TOUCH_MODAL so that touches outside it are not
        // passed to the window behind. A dimAmount of 0 leaves the screen behind undarkened.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);

        MaterialButton sharelink = dialog.findViewById(R.id.sharelink);
        sharelink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
                sharesRemaining -= 1;
                finalDialog.dismiss();
                updateSharesText();
            }
        });

        // Showing a dialog on an activity that is finishing can fail with a bad-token error, so
        // the show is skipped then, and any exception from it is caught.
        if (!isFinishing()) {
            try {
                finalDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Replaces the default locale and updates the base context's resources, so strings loaded
     * afterwards, including those in the layout inflated in onCreate, come from the chosen
     * language.
     */
    private void setAppLocale(Context context, String localeName) {

        Locale desiredLocale = new Locale(localeName);
        Locale.setDefault(desiredLocale);
        Configuration conf = new Configuration();
        conf.locale = desiredLocale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * Shows nothing once "reffered" is true. Otherwise it shows the counter in English when "lang"
     * is "en" and in Hindi for any other value; for example, sharesRemaining 1 gives "- 1 shares
     * remaining".
     */
    private void updateSharesText() {

        if (PreferenceStore.getBoolean("reffered", false) == true) {
            sharesText.setText("");
        } else {
            if (PreferenceStore.getString("lang", "en").equals("en")) {
                sharesText.setText("- " + String.valueOf(sharesRemaining) + " shares remaining");
            } else {
                sharesText.setText("- " + String.valueOf(sharesRemaining) + " शेयर बाकि");
            }
        }


    }

    /**
     * Any exception from building or starting the chooser is caught and ignored, so the tap then
     * does nothing.
     */
    private void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "From weight loss + Diet chart to muscles and to the facial workouts, we are complete home workout app ! Download Get.fit app today : https://play.google.com/store/apps/details?id=studios.maxx.indiandiet");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            startActivity(Intent.createChooser(sendIntent, "Share Using"));
        } catch (Exception e) {
        }
    }

    /**
     * Applies the new locale, then restarts at BaseActivity. FLAG_ACTIVITY_CLEAR_TOP together with
     * finishAffinity closes this task's existing activities, so every screen is created again with
     * strings from the new language.
     */
    public void changeLanguage(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        Intent intent = new Intent(SettingsAct.this, BaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Traced from a fresh activity with "reffered" false: the first two taps each open the share
     * dialog, and sharing counts 2 down to 1, then to 0. The third tap sets "reffered" and shows
     * the unlock message. From the fourth tap on, it opens the gallery-only picker with request
     * code 5.
     */
    public void changeimage(View view) {

        if (PreferenceStore.getBoolean("reffered", false) == true) {
            Intent intent = new Intent(this, ImageSelectActivity.class);
            intent.putExtra("flag_compress", false);
            intent.putExtra("flag_camera", false);
            intent.putExtra("flag_gallery", true);
            startActivityForResult(intent, 5);
        } else {
            if (sharesRemaining <= 0) {
                PreferenceStore.putBoolean("reffered", true);
                updateSharesText();
                Snackbar.make(findViewById(R.id.containerx), PreferenceStore.getString("lang", "en").equals("en") ? "Congrats, You have unlocked the feature!" : "बधाई हो, आपने फीचर अनलॉक कर दिया हे.", Snackbar.LENGTH_LONG).show();
            } else {
                showShareDialog();
            }
        }
    }

    public void finishx(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started by changeimage uses code 5; a cancelled pick leaves the saved
        // path unchanged.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // Any exception while reading the path, such as from a null data intent, goes to the
            // toast and nothing is stored.
            try {
                PreferenceStore.putString("customimage", data.getStringExtra("result_file_path"));
                Snackbar.make(findViewById(R.id.containerx), PreferenceStore.getString("lang", "en").equals("en") ? "CONGRATS, RESTART APP TO VIEW CHANGES !" : "आपका बैकग्राउंड सक्रीय हो चूका हे, उसे देखने हेतु एक बार एप को पुनः चालू करे ", Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "There was some problem getting your image. Try Again.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window extend past the screen bounds, for example under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        PreferenceStore.initialize(this);
        // The locale is set before setContentView so the inflated layout picks up the right
        // strings; any stored value other than "en" selects Hindi.
        if (PreferenceStore.getString("lang", "en").equals("en")) {
            setAppLocale(Extendit.getAppContext(), "en");
        } else {
            setAppLocale(Extendit.getAppContext(), "hi");
        }

        setContentView(R.layout.activity_settings);
        //Assign the components
        englishSwitch = findViewById(R.id.kk1);
        hindiSwitch = findViewById(R.id.kk2);
        clearButton = findViewById(R.id.clear);
        sharesText = findViewById(R.id.shares);
        genderGroup = findViewById(R.id.time);
        dietGroup = findViewById(R.id.diet);


        // The stored choices are restored before any listener is attached, so setChecked and
        // selectButton here neither write preferences back nor trigger changeLanguage and its
        // restart.
        if (PreferenceStore.getString("lang", "en").equals("en")) {
            englishSwitch.setChecked(true);
        }

        if (PreferenceStore.getString("lang", "en").equals("hi")) {
            hindiSwitch.setChecked(true);
        }

        // A gender of "none", or any other value not listed, leaves no button selected; the same
        // holds for diettype below.
        if (PreferenceStore.getString("gender", "none").equals("male")) {
            genderGroup.selectButton(R.id.btn1);
        } else if (PreferenceStore.getString("gender", "none").equals("female")) {
            genderGroup.selectButton(R.id.btn2);
        } else if (PreferenceStore.getString("gender", "none").equals("other")) {
            genderGroup.selectButton(R.id.btn3);
        }

        if (PreferenceStore.getString("diettype", "none").equals("veg")) {
            dietGroup.selectButton(R.id.vegdiet);
        } else if (PreferenceStore.getString("diettype", "none").equals("nonveg")) {
            dietGroup.selectButton(R.id.nonvegdiet);
        }


        // Unchecking either switch picks the other language, so the pair acts as one toggle.
        // Calling setChecked(false) on the other switch fires its listener too; that listener
        // returns while this switch is checked, so the language is changed once.
        englishSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                String lang = "";
                if (b) {
                    lang = "en";
                    hindiSwitch.setChecked(false);
                } else {
                    if (hindiSwitch.isChecked()) return;
                    lang = "hi";
                }

                PreferenceStore.putString("lang", lang);
                changeLanguage(lang);

            }
        });

        hindiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                String lang = "";
                if (b) {
                    lang = "hi";
                    englishSwitch.setChecked(false);
                } else {
                    if (englishSwitch.isChecked()) return;
                    lang = "en";
                }

                PreferenceStore.putString("lang", lang);
                changeLanguage(lang);

            }
        });

        // The group's listener is a Kotlin function type that returns Unit, so the Java lambda has
        // to return Unit.INSTANCE.
        genderGroup.setOnSelectListener(it -> {
            if (it.getId() == R.id.btn1) {
                PreferenceStore.putString("gender", "male");
            } else if (it.getId() == R.id.btn2) {
                PreferenceStore.putString("gender", "female");
            } else if (it.getId() == R.id.btn3) {
                PreferenceStore.putString("gender", "other");
            }

            return Unit.INSTANCE;
        });

        dietGroup.setOnSelectListener(it -> {
            if (it.getId() == R.id.vegdiet) {
                PreferenceStore.putString("diettype", "veg");
            } else if (it.getId() == R.id.nonvegdiet) {
                PreferenceStore.putString("diettype", "nonveg");
            }

            return Unit.INSTANCE;
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Runs last so the counter text matches the stored flag when the screen first appears.
        updateSharesText();
    }

    /**
     * An empty stored path means no background is set, so only a prompt is shown. Otherwise the
     * path is reset to empty, the same state the default gives.
     */
    public void removeimage(View view) {
        if (PreferenceStore.getString("customimage", "") != null && PreferenceStore.getString("customimage", "").isEmpty()) {
            Snackbar.make(findViewById(R.id.containerx), PreferenceStore.getString("lang", "en").equals("en") ? "Please choose one first !" : "कृपया प्रथम कोई बैकग्राउंड चुने !", Snackbar.LENGTH_LONG).show();
        } else {
            PreferenceStore.putString("customimage", "");
            Snackbar.make(findViewById(R.id.containerx), PreferenceStore.getString("lang", "en").equals("en") ? "SUCCESS, RESTART APP TO VIEW CHANGES !" : "कृपया एक बार एप को बंद करके पुनः चालू करे", Snackbar.LENGTH_LONG).show();

        }
    }
}
