/*
 * Computes BMI from kilograms and metres by converting them to pounds and inches; computeBmi uses
 * its own arguments, not the stored fields.
 */
package studios.maxx.indiandiet.utils;

//this class calculates the bmi for the imperial units
public class ImperialBmiCalculator {
    private double weight; private double height;
    public ImperialBmiCalculator(double weight,double height){
        this.weight=weight;
        this.height=height;
    }
    //returns the bmi after calculations
    public double computeBmi(double weight,double height)
    {
        // Weight is rounded to whole pounds and height to two decimal inches: 70 kg and 1.75 m
        // give 154 lb and 68.9 in, so BMI is about 22.8.
        weight=Math.round(weight*2.20462);
        height=Math.round((height*39.3701)*100)/(double)100;
        double bmi=703*((weight/(Math.pow(height,2))));
        if(Double.isInfinite(bmi)||Double.isNaN(bmi))
            return 0;
        return bmi;
    }
    public double getWeight(){
        return weight;
    }
    public double getHeight(){
        return height;
    }
}
