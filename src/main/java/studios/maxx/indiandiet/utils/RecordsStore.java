/*
 * Keeps boolean flags in a separate SharedPreferences file named "records", so clear can wipe them
 * without touching PreferenceStore's settings. initialize must run before the other methods.
 */
package studios.maxx.indiandiet.utils;

import android.content.Context;
import android.content.SharedPreferences;

//this class stores boolean records
public class RecordsStore {
    private static SharedPreferences preferences;
    //initialisation
    public static void initialize(Context context)
    {
        if(preferences==null)
            preferences=context.getSharedPreferences("records",Context.MODE_PRIVATE);
    }
    //returns boolean states
    public static boolean getBoolean(String name,boolean defaultVal){
        return preferences.getBoolean(name,defaultVal);
    }
    //puts boolean states
    public static void putBoolean(String name,boolean val){
        SharedPreferences.Editor editor=preferences.edit();
        editor.putBoolean(name,val);
        editor.apply();
    }
    //clear removes all records
    public static void clear()
    {
        SharedPreferences.Editor editor=preferences.edit();
        // Removes every key in this file only; because of apply, the removal shows in memory at
        // once and is written to disk later.
        editor.clear();
        editor.apply();
    }
}
