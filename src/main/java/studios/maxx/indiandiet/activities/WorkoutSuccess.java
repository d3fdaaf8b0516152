/*
 * Shows a congratulations note after a workout, in English or Hindi depending on the stored "lang"
 * preference. The "yoga" intent extra takes precedence; otherwise the "facial" extra chooses
 * between the face message and the calorie message.
 */
package studios.maxx.indiandiet.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class WorkoutSuccess extends AppCompatActivity {

    TextView noteView;

    /**
     * True only when "lang" is exactly "en", or when it is unset, since the default is "en". Any
     * other value, such as "hi", selects Hindi.
     */
    boolean isEnglish() {
        String lang = PreferenceStore.getString("lang", "en");
        if (lang.equals("en")) {
            return true;
        }

        return false;
    }
    /**
     * Has the public void (View) form used by layout onClick handlers; it just closes the screen.
     */
    public void finishactivity(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_workout_success);

        noteView = findViewById(R.id.note);
        // Both extras default to false, so an intent that carries neither shows the
        // calorie-burning message.
        boolean yoga = getIntent().getBooleanExtra("yoga",false);
        boolean facial = getIntent().getBooleanExtra("facial",false);

        if (yoga) {
            if (isEnglish())
                noteView.setText("Congratulations!\nYou did it !!\nCome back tomorrow and make yourself more healthy :)");
            else
                noteView.setText("बधाई हो !\nआपने कर दिखाया !!\nकल पुनः आये एवं ओर स्वस्थ बने :)");
        }
        else {
            if(isEnglish()) {
                if(facial)
                    noteView.setText("Congratulations!\nYou did it !!\nCome back tomorrow and shine + shape it more :)");
               else
                    noteView.setText("Congratulations!\nYou did it !!\nCome back tomorrow and burn more calories :)");
            }
            else {
                if(facial)
                    noteView.setText("बधाई हो !\nआपने कर दिखाया !!\nकल पुनः आये एवं अपने चेहरेको ओर भी अच्छे आकार में लाये तथा ग्लो करे !");
                else
                    noteView.setText("बधाई हो !\nआपने कर दिखाया !!\nकल पुनः आये एवं ओर भी कैलोरीज जलाये !");

            }
        }



    }
}
