package studios.maxx.indiandiet.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//this class adapts tab views and fragments in view pagers
public class TabPagerAdapter extends FragmentPagerAdapter {
    //lists of fragments and titles
    private final List<Fragment> fragments =new ArrayList<>();
    /**
     * Tab count comes from titles while pages come from fragments, so both lists must stay the
     * same length and in the same order.
     */
    private final List<String> titles =new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    //returns the count of items
    @Override
    public int getCount() {
        return titles.size();
    }

    //returns the page title
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    //returns the fragment at the given position
    @Override
    public Fragment getItem(int position){
        return fragments.get(position);
    }
    //adds a tab and fragment
    public void addFragment(Fragment fragment, String title) {
        // This is the only way to add a tab, and it keeps each fragment at the same index as its
        // title.
        fragments.add(fragment);
        titles.add(title);
    }
}
