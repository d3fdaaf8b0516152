/*
 * Shows a splash image and, after a short delay, applies the app language before opening
 * BaseActivity. The image is a random built-in drawable unless the "customimage" preference points
 * to a file that decodes. On the first run, a non-cancelable dialog asks for English or Hindi; on
 * later runs the stored "lang" value is applied directly. Both paths reach changeLanguage, which
 * updates the resource locale and then, on a background thread, waits another 1.5 seconds before
 * starting BaseActivity. Pending handler posts are tied to the activity's life, because onPause
 * removes them and finishes the screen.
 */
package studios.maxx.indiandiet.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.Locale;
import java.util.Random;

import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.utils.PreferenceStore;

public class SplashScreen extends AppCompatActivity {



    ImageView splashImage;
    /**
     * Static, so it is shared by every instance and keeps the most recent random pick; it indexes
     * arr in onCreate.
     */
    static int imageIndex;
    boolean firstLang = false;
    /**
     * Starts as a blank that matches neither "eng" nor "hin". The checkbox listeners overwrite it
     * before the confirm button can act, because that button requires a checked box.
     */
    String selectedLang = " ";
    /**
     * Created on the main thread with the no-argument constructor, so delayed runnables posted
     * here run on the UI thread and can touch views and dialogs.
     */
    final Handler handler = new Handler();


    /**
     * Sets the JVM default locale and the base context's resource configuration, then starts
     * BaseActivity after a 1500 ms sleep. For a returning user the total wait from onCreate is
     * about 3 seconds: 1.5 s from the handler post plus 1.5 s here.
     */
    public void changeLanguage(Context context, String languageCode)
    {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        // A plain thread sleeps here so the UI thread is not blocked during the second delay.
        Thread t=new Thread(){

            @Override
            public void run() {
                try
                {
                    sleep(1500);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                finally {

                    // After sleeping go to main activity
                    Intent i =new Intent(SplashScreen.this,BaseActivity.class);
                    startActivity(i);

                }

            }
        };

        t.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash_screen);
        MobileAds.initialize(SplashScreen.this, getResources().getString(R.string.admobappid));
        PreferenceStore.initialize(this);
        splashImage=findViewById(R.id.changethis);
        // Candidate splash drawables. Some entries repeat, for example darkx14 three times and
        // darkx6 three times.
        int [] arr=new int[]{R.drawable.g1,R.drawable.dark9,R.drawable.g2,R.drawable.darkx4, R.drawable.darkx6, R.drawable.darkx7,
        R.drawable.darkx8, R.drawable.darkx9, R.drawable.darkx10, R.drawable.darkx11,R.drawable.darkx14,R.drawable.darkx15,
                R.drawable.darkx16, R.drawable.darkx14, R.drawable.darkx14,R.drawable.darkx17, R.drawable.darkx18, R.drawable.darkx19,
                R.drawable.darkx20, R.drawable.darkx6, R.drawable.darkx6,R.drawable.g3, R.drawable.g5,
                R.drawable.dark6, R.drawable.dark7, R.drawable.g8,R.drawable.darkx, R.drawable.darkx2,R.drawable.darkx3,R.drawable.darkx2,R.drawable.darkx4, R.drawable.dark9};

        Random r = new Random();
        // nextInt(31) returns 0 to 30. That index is used in every fallback branch below.
        imageIndex = r.nextInt(31);

        // An empty "customimage" path means the built-in random image. A non-empty path is used
        // only if the file exists and decodes; otherwise the random image is shown.
        if(PreferenceStore.getString("customimage","")!=null && PreferenceStore.getString("customimage","").isEmpty()){
            splashImage.setImageResource(arr[imageIndex]);

        }
        else if (PreferenceStore.getString("customimage","")!=null){
            File imgFile = new File(PreferenceStore.getString("customimage",""));
            if (imgFile.exists()) {
                try{
                    // decodeFile returns null for a file that exists but is not a readable image,
                    // which the next line handles by falling back to arr.
                    Bitmap myBitmap = BitmapFactory.decodeFile(PreferenceStore.getString("customimage", ""));
                    if (myBitmap != null) splashImage.setImageBitmap(myBitmap);
                    else splashImage.setImageResource(arr[imageIndex]);
                }catch (Exception ex){
                    splashImage.setImageResource(arr[imageIndex]);

                }
            }
            else{
                splashImage.setImageResource(arr[imageIndex]);
            }

        }else{
            splashImage.setImageResource(arr[imageIndex]);

        }
        // Defaults to true, so a fresh install with no stored flag goes through the language
        // dialog.
        firstLang = PreferenceStore.getBoolean("firstlang",true);

        if(firstLang){
            // The 1500 ms delay lets the splash image show before the dialog appears.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LayoutInflater inflater;
                    View dialogView;
                    Context context=getApplicationContext();

                    inflater = LayoutInflater.from(context);
                    dialogView = inflater.inflate(R.layout.setlang, null);
                    // Built on the activity rather than the application context, because a dialog
                    // needs an activity window to attach to.
                    final AlertDialog languageDialog = new AlertDialog.Builder(SplashScreen.this).create();
                    // Not cancelable, so the only way out is the confirm button with a language
                    // checked.
                    languageDialog.setCancelable(false);
                    languageDialog.setView(dialogView);

                    final CheckBox engcheck=dialogView.findViewById(R.id.engcheck);
                    final CheckBox hincheck=dialogView.findViewById(R.id.hincheck);

                    // The two listeners keep the boxes mutually exclusive and track the choice.
                    // Checking Hindi while English is checked unchecks English, whose listener
                    // sets "hin"; then the Hindi listener also sets "hin".
                    engcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if(b){
                                selectedLang="eng";
                                hincheck.setChecked(false);
                            }else{
                                selectedLang="hin";
                            }
                        }
                    });
                    hincheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if(b){
                                selectedLang="hin";
                                engcheck.setChecked(false);
                            }else{
                                selectedLang="eng";
                            }
                        }
                    });


                    dialogView.findViewById(R.id.setlangx).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try{
                                // With neither box checked, only the toast is shown and the dialog
                                // stays open.
                                if(engcheck.isChecked() || hincheck.isChecked()){
                                    if(selectedLang.equals("eng")){
                                        changeLanguage(SplashScreen.this,"en");
                                        PreferenceStore.putString("lang","en");
                                    }
                                    else {
                                        changeLanguage(SplashScreen.this,"hi");
                                        PreferenceStore.putString("lang","hi");
                                    }
                                    // The dialog is closed once changeLanguage has started the
                                    // thread that opens BaseActivity.
                                    languageDialog.cancel();

                                }
                                else
                                    Toast.makeText(SplashScreen.this,"Please select one language !",Toast.LENGTH_SHORT).show();

                            }catch (Exception ex){

                            }
                        }
                    });
                    // Skips showing when the activity is already finishing, since showing a dialog
                    // on a finishing window can fail.
                    if (!isFinishing()) {
                        languageDialog.show();
                    }
                    // The flag is cleared as soon as the dialog is shown, not when a language is
                    // confirmed. A later launch therefore takes the else path and uses the stored
                    // "lang", which defaults to "en".
                    firstLang = false;
                    PreferenceStore.putBoolean("firstlang",false);
                }
            }, 1500);
        }else{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                   // Any stored value other than exactly "en" is treated as Hindi.
                   String lang = PreferenceStore.getString("lang","en");
                if(lang.equals("en"))
                    changeLanguage(SplashScreen.this,"en");
            else
                    changeLanguage(SplashScreen.this,"hi");



                }
            }, 1500);
        }




    }

    /**
     * Finishing on pause keeps the splash off the back stack. Leaving the app during the splash
     * also ends it, and drops the pending language step.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
        finish();
    }
}
