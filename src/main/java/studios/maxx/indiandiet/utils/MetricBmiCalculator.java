package studios.maxx.indiandiet.utils;

//this class calculates the bmi for the metric units
public class MetricBmiCalculator {
    private double weight; private double height; private double bmi;
    public MetricBmiCalculator(double weight, double height) {
        this.weight = weight;
        this.height = height;
    }
    //returns the bmi after calculations
    public double computeBmi(double weight, double height)
    {
        // Height must be in metres: 70 and 1.75 give 70 / 3.0625 ≈ 22.86.
        bmi= ((weight/(Math.pow(height,2))));
        // A zero height gives infinity or NaN, and both are reported as 0, which BmiClassifier
        // shows as "No data available".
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
