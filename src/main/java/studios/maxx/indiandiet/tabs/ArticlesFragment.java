/*
 * Shows the Articles tab, picking an English or a Hindi layout from the stored "lang" preference.
 * It changes no locale and does not read the diet type.
 */
package studios.maxx.indiandiet.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class ArticlesFragment extends Fragment {


    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PreferenceStore.initialize(getContext());

        // Only an exact "en" picks the English layout; any other value, even "EN", gives the Hindi
        // one.
        if (PreferenceStore.getString("lang","en").equals("en")) {
            rootView = inflater.inflate(R.layout.activity_articles, container, false);
        }else {
            rootView = inflater.inflate(R.layout.hindilayout, container, false);
        }


        return rootView;


    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
}
