/*
 * Maps a BMI value to a status label in English or Hindi, reading the "lang" preference from
 * PreferenceStore in each branch. The constructor must run first so that store is set up with the
 * context from Extendit.
 */
package studios.maxx.indiandiet.utils;

import studios.maxx.indiandiet.Extendit;

//this class returns the BMI status ie underweight, normal, overweight, etc.
public class BmiClassifier {
    //initialising SharedPreferences
    public BmiClassifier(){
        // PreferenceStore keeps only the first context it receives, so this call changes nothing
        // if the store was set up earlier.
        PreferenceStore.initialize(Extendit.getContext());
    }
    //returns the BMI status of the user in the desired language
    public String classifyBmi(double bmi) {
        // Zero matches what the calculators return for infinite or NaN results, so it is treated
        // as missing data rather than as a very low BMI.
        if (bmi == 0) {
            // Any stored "lang" other than "en" selects the Hindi label, and a missing value falls
            // back to English.
            if(PreferenceStore.getString("lang","en").equals("en"))
                return "No data available";
            else
                return "जानकारी पर्याप्त नहीं";
        } else if (bmi < 15) {
            // Negative values also land in this band, since only exact zero is caught above.
            if(PreferenceStore.getString("lang","en").equals("en"))
                return  "Very severely underweight";
            else
                return "बेहद ज्यादा कम वजन";
        } else if (bmi >= 15 && bmi <= 16) {
            if(PreferenceStore.getString("lang","en").equals("en"))
                return "Severely underweight";
            else
                return "बेहद कम वजन";
        } else if (bmi > 16 && bmi <= 18.5) {
            if(PreferenceStore.getString("lang","en").equals("en"))
                return "Underweight";
            else
                return "आपका वजन कम हे";
        } else if (bmi > 18.5 && bmi <= 25) {
            if(PreferenceStore.getString("lang","en").equals("en"))
                return "Normal (healthy weight)";
            else
                return "आपका वजन सही हे";
        } else if (bmi > 25 && bmi <= 30) {
            if(PreferenceStore.getString("lang","en").equals("en"))
                return "Overweight";
            else
                return "आपका वजन ज्यादा हे";
        } else if (bmi > 30 && bmi <= 35) {
            if(PreferenceStore.getString("lang","en").equals("en"))
                return "Moderately obese";
            else
                return "आपका वजन थोडा ज्यादा हे";
        } else if (bmi > 35 && bmi <= 40)
        {
            if(PreferenceStore.getString("lang","en").equals("en"))
               return "Severely obese";
            else
                return "आपका वजन बेहद ज्यादा हे";
        }else {
            if(PreferenceStore.getString("lang","en").equals("en"))
                return "Very Severely obese";
            else
                return "बेहद ही ज्यादा वजन";
        }
    }
}
