package studios.maxx.indiandiet;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

//reads the weekly weights that the BMI screen saves and tells the change over the month
public class WeightTracker {
    /**
     * "+3" for a gain, "-2" for a loss, "0" for no change or when the first or fourth week's weight
     * is not entered ("0" or absent).
     */
    @SuppressWarnings("deprecation")
    public static String getWeightChange(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            int first = Integer.parseInt(preferences.getString("input1", "0").trim());
            int fourth = Integer.parseInt(preferences.getString("input4", "0").trim());
            if (first == 0 || fourth == 0 || first == fourth) {
                return "0";
            }
            return (fourth > first ? "+" : "") + (fourth - first);
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
