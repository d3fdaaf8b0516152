/*
 * Static wrapper over a private SharedPreferences file named after the app package. initialize
 * must be called before any getter or putter, because they all use the static field it sets.
 * Doubles are stored as their 64-bit long bit pattern, since SharedPreferences has no double type.
 * Writes use apply, so they update memory at once and reach disk in the background.
 */
package studios.maxx.indiandiet.utils;

import android.content.Context;
import android.content.SharedPreferences;

//this class stores user updatable variables
public class PreferenceStore {
    private static SharedPreferences preferences;
    public static void initialize(Context context)
    {
        // Only the first context is used, and later calls keep the existing instance.
        if(preferences==null)
            preferences=context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);
    }
    //returns long data
    public static long getLong(String name,long defaultVal){
        return preferences.getLong(name,defaultVal);
    }
    //returns double data
    public static Double getDouble(String name,Double defaultVal){
        // The default is turned into bits and back, so a missing key returns defaultVal unchanged;
        // a null defaultVal throws NullPointerException when it is unboxed.
        return Double.longBitsToDouble(preferences.getLong(name, Double.doubleToLongBits(defaultVal)));
    }
    //returns int data
    public static Integer getInt(String name,int defaultVal){
        return preferences.getInt(name,defaultVal);
    }
    //returns String data
    public static String getString(String name,String defaultVal){
        return preferences.getString(name,defaultVal);
    }
    //returns boolean data
    public static boolean getBoolean(String name,boolean defaultVal){
        return preferences.getBoolean(name,defaultVal);
    }
    //puts int data
    public static void putInt(String name,int val){
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt(name,val);
        editor.apply();
    }
    //puts long data
    public static void putLong(String name,long val){
        SharedPreferences.Editor editor=preferences.edit();
        editor.putLong(name,val);
        editor.apply();
    }
    //puts double data
    public static void putDouble(String name,Double val){
        SharedPreferences.Editor editor=preferences.edit();
        // Raw bits keep each value exactly, and getDouble decodes them back with longBitsToDouble.
        editor.putLong(name,Double.doubleToRawLongBits(val));
        editor.apply();
    }
    //puts String data
    public static void putString(String name,String val){
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString(name,val);
        editor.apply();
    }
    //puts boolean data
    public static void putBoolean(String name,boolean val){
        SharedPreferences.Editor editor=preferences.edit();
        editor.putBoolean(name,val);
        editor.apply();
    }
}
