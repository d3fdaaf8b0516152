/*
 * Shows the About tab. onCreateView sets the app language from the stored "lang" preference, then
 * inflates the veg or nonveg About layout according to the stored "diettype". The locale goes into
 * the activity's resources before inflation so the layout's strings load in that language.
 */
package studios.maxx.indiandiet.tabs;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class AboutFragment extends Fragment  {


View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PreferenceStore.initialize(requireContext());
        String language = "";
        // Only an exact "en" keeps English; every other stored value switches to Hindi.
        if (PreferenceStore.getString("lang","en").equals("en")) {
            language = "en";
            setLocale(requireContext(), language);
        } else {
            language = "hi";
            setLocale(requireContext(), language);
        }

        // For a diettype other than veg or nonveg (case ignored), nothing is inflated and rootView
        // is returned as it stands, null on first creation.
        if (PreferenceStore.getString("diettype", "none").equalsIgnoreCase("veg")) {
            rootView = inflater.inflate(R.layout.activity_aboutx, container, false);
            showRandomTip(rootView);
        } else if (PreferenceStore.getString("diettype", "none").equalsIgnoreCase("nonveg")) {
            rootView = inflater.inflate(R.layout.activity_aboutx_nonveg, container, false);
            showRandomTip(rootView);
        }
        return rootView;

    }

    /**
     * Changes the JVM-wide default locale as well as the activity's resources.
     */
    private void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        requireActivity().getResources().updateConfiguration(config, requireContext().getResources().getDisplayMetrics());
    }

    private void showRandomTip(View rootView) {
    }

}
