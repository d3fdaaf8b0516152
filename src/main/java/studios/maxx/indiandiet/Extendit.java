package studios.maxx.indiandiet;

import android.app.Application;
import android.content.Context;

//the application class: keeps the application context for classes that have none of their own
public class Extendit extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
