/*
 * Builds the fourth day's meal-plan tab. onCreateView reads the stored "lang" and "diettype"
 * preferences, applies the language to the activity's resources, inflates the veg or nonveg
 * layout, and shows one random tip in it. The locale is set before inflation so the layout and the
 * tip array resolve in the chosen language.
 */
package studios.maxx.indiandiet.tabs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;
import java.util.Random;

import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class DayFourFragment extends Fragment {

    View rootView;

    TextView tipView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        PreferenceStore.initialize(requireContext());
        String language = "";
        // Only an exact "en" keeps English; any other stored value, even "EN", switches to Hindi.
        if (PreferenceStore.getString("lang","en").equals("en")) {
            language = "en";
            setLocale(requireContext(), language);
        } else {
            language = "hi";
            setLocale(requireContext(), language);
        }

        // For a diettype other than veg or nonveg (case ignored), including the "none" default,
        // nothing is inflated and rootView is returned as it stands, null on first creation.
        if (PreferenceStore.getString("diettype", "none").equalsIgnoreCase("veg")) {
            rootView = inflater.inflate(R.layout.activity_dayfour, container, false);
            showRandomTip(rootView);
        } else if (PreferenceStore.getString("diettype", "none").equalsIgnoreCase("nonveg")) {
            rootView = inflater.inflate(R.layout.activity_dayfour_nonveg, container, false);
            showRandomTip(rootView);
        }
        return rootView;

    }

    /**
     * Changes the JVM-wide default locale as well as the activity's resources; the Configuration
     * is built fresh with only its locale assigned.
     */
    private void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        requireActivity().getResources().updateConfiguration(config, requireContext().getResources().getDisplayMetrics());
    }


    /**
     * Picks an index from 0 to length-1, e.g. 0 to 4 for five tips; an empty array makes nextInt
     * throw, and both layouts need a TextView with id tips.
     */
    private void showRandomTip(View rootView) {
        tipView = rootView.findViewById(R.id.tips);
        Resources res = getResources();
        String[] data = res.getStringArray(R.array.custom_array);
        Random r = new Random();
        String randomTip = data[r.nextInt(data.length)];
        tipView.setText(randomTip);


    }
}
