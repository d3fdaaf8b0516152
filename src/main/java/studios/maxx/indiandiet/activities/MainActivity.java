/*
 * Shows the weekly diet plan as swipeable tabs: seven day pages followed by two more pages, opened
 * on today's tab. The background is a user-chosen image file or a random built-in drawable. The
 * stored "lang" value is applied before setContentView so the tab titles use that language. The
 * shared "counterx" count is reloaded in onResume and incremented on each back press, and every
 * even count shows the helper's interstitial before the screen finishes.
 */
package studios.maxx.indiandiet.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.tabs.AboutFragment;
import studios.maxx.indiandiet.tabs.ArticlesFragment;
import studios.maxx.indiandiet.tabs.DayFiveFragment;
import studios.maxx.indiandiet.tabs.DayFourFragment;
import studios.maxx.indiandiet.tabs.DayOneFragment;
import studios.maxx.indiandiet.tabs.DaySevenFragment;
import studios.maxx.indiandiet.tabs.DaySixFragment;
import studios.maxx.indiandiet.tabs.DayThreeFragment;
import studios.maxx.indiandiet.tabs.DayTwoFragment;
import studios.maxx.indiandiet.utils.InterstitialAdHelper;
import studios.maxx.indiandiet.utils.PreferenceStore;
import studios.maxx.indiandiet.utils.TabPagerAdapter;

@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    ImageView backgroundImage;
    /**
     * This is static, so the latest random pick is shared across instances of the activity; every
     * onCreate reassigns it.
     */
    static int imageIndex;

    private InterstitialAd interstitialAd;
    private SharedPreferences prefs;
    /**
     * onResume overwrites this from preferences before any back press, so back presses never see
     * the initial 1.
     */
    int counter = 1;


    /**
     * Updates the application context's resources rather than this activity's, which suits the tab
     * titles because they are read through getApplicationContext.
     */
    private void setLocale(Context context, String langString) {
        Locale locale = new Locale(langString);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Objects.requireNonNull(Extendit.getAppContext()).getResources().updateConfiguration(config, Extendit.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * For example, onResume loads 5, and back raises it to 6 and saves it. Since 6 % 2 is 0, a
     * loaded ad shows and the screen finishes when the ad closes; at 7 the screen finishes at
     * once.
     */
    @Override
    public void onBackPressed() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counterx", ++counter);
        editor.apply();

        // Interstitial only on every second counted back press
        if(counter % 2 == 0) {
            if(interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            InterstitialAdHelper.loadInterstitialAd(MainActivity.this);
                            finish();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore.initialize(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Loading starts here so an ad may be ready by the time the user goes back;
        // getInterstitialAd below takes whatever the helper holds at that moment.
        InterstitialAdHelper.loadInterstitialAd(this);

        if (PreferenceStore.getString("lang", "en").equals("en")) {
            setLocale(Extendit.getAppContext(), "en");
        } else {
            setLocale(Extendit.getAppContext(), "hi");
        }
        setContentView(R.layout.activity_main);

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before hiding it.
        if (null != actionBar) {
            actionBar.hide();
        }
        interstitialAd = InterstitialAdHelper.getInterstitialAd();

        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);

        // Page order fixes the tab indexes: Monday to Sunday take 0 to 6, then the recipe and
        // quotes pages take 7 and 8. The day switch below depends on this order.
        TabPagerAdapter adapter = new TabPagerAdapter(
                getSupportFragmentManager()
        );

        adapter.addFragment(new DayOneFragment(), getApplicationContext().getResources().getString(R.string.mon));
        adapter.addFragment(new DayTwoFragment(), getApplicationContext().getResources().getString(R.string.tue));
        adapter.addFragment(new DayThreeFragment(), getApplicationContext().getResources().getString(R.string.wed));
        adapter.addFragment(new DayFourFragment(), getApplicationContext().getResources().getString(R.string.thu));
        adapter.addFragment(new DayFiveFragment(), getApplicationContext().getResources().getString(R.string.fri));
        adapter.addFragment(new DaySixFragment(), getApplicationContext().getResources().getString(R.string.sat));
        adapter.addFragment(new DaySevenFragment(), getApplicationContext().getResources().getString(R.string.sun));
        adapter.addFragment(new AboutFragment(), getApplicationContext().getResources().getString(R.string.recipe));
        adapter.addFragment(new ArticlesFragment(), getApplicationContext().getResources().getString(R.string.quotes));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        backgroundImage = findViewById(R.id.changethis);
        int[] imageArray = {R.drawable.adark,
                R.drawable.dark5,
                R.drawable.dark7,
                R.drawable.darkx,
                R.drawable.adark,
                R.drawable.adark,
                R.drawable.dark12,
                R.drawable.darkx2,
                R.drawable.adark,
                R.drawable.g1,
                R.drawable.g2,
                R.drawable.adark,
                R.drawable.darkx2,
                R.drawable.g5,
                R.drawable.dark23
        };
        // nextInt(14) yields an index from 0 to 13 into the array above, and every fallback branch
        // below uses this same pick.
        MainActivity.imageIndex = new Random().nextInt(14);
        // A user-picked background image wins over the random built-in one
        if (PreferenceStore.getString("customimage", "") != null) {
            // An empty path means no image was chosen. A missing file or a file that does not
            // decode also falls back to a built-in image.
            if (PreferenceStore.getString("customimage", "").isEmpty()) {
                backgroundImage.setImageResource(imageArray[MainActivity.imageIndex]);
            } else {
                File exp = new File(PreferenceStore.getString("customimage", ""));
                if (!exp.exists()) {
                    backgroundImage.setImageResource(imageArray[MainActivity.imageIndex]);
                } else {
                    try {
                        Bitmap myBitmap = BitmapFactory.decodeFile(PreferenceStore.getString("customimage", ""));
                        if (myBitmap != null) {
                            backgroundImage.setImageBitmap(myBitmap);
                        } else {
                            backgroundImage.setImageResource(imageArray[MainActivity.imageIndex]);
                        }
                    } catch (Exception e) {
                        backgroundImage.setImageResource(imageArray[MainActivity.imageIndex]);
                    }
                }
            }
        } else {
            backgroundImage.setImageResource(imageArray[MainActivity.imageIndex]);
        }


        // Keeps up to five pages on each side of the current one alive, so swiping across nearby
        // days does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);
        // Open the tab for today; the week's first tab is Monday
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers Sunday as day 1 while the tabs start at Monday, so Sunday maps to 6 and
        // every other day to its value minus 2. For example, Wednesday (4) opens tab 2.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                viewPager.setCurrentItem(6);
                break;
            case Calendar.MONDAY:
                viewPager.setCurrentItem(0);
                break;
            case Calendar.TUESDAY:
                viewPager.setCurrentItem(1);
                break;
            case Calendar.WEDNESDAY:
                viewPager.setCurrentItem(2);
                break;
            case Calendar.THURSDAY:
                viewPager.setCurrentItem(3);
                break;
            case Calendar.FRIDAY:
                viewPager.setCurrentItem(4);
                break;
            case Calendar.SATURDAY:
                viewPager.setCurrentItem(5);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Rereads the shared count each time the screen comes forward, picking up increments that
     * FacialActivity or PowerActivity made in the meantime.
     */
    @Override
    public void onResume() {
        super.onResume();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        counter = prefs.getInt("counterx", 0);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
