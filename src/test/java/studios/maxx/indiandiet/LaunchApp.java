/*
 * start runs its steps in a fixed order on Robolectric's main looper, moving time forward between
 * them. The dialog and the next screen are each read from what the previous step left behind. save
 * renders the root of any view it is given into a PNG.
 */
package studios.maxx.indiandiet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host: launches the launcher activity named by the manifest, answers the
 * first-launch language dialog as a user would, arrives at the home screen, and saves a PNG of
 * each screen under target/. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest's launch intent, so the run follows whatever
        // the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        save(splash.getWindow().getDecorView(), "splash");

        // Looper time moves 1.5 s forward so the splash's pending work runs before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog language = ShadowDialog.getLatestDialog();
        View dialogView = language.getWindow().getDecorView();
        ((CheckBox) dialogView.findViewById(R.id.engcheck)).performClick();
        // Another half second lets the checkbox's change settle before the snapshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(dialogView, "language-dialog");
        dialogView.findViewById(R.id.setlangx).performClick();

        // Polls up to 50 times with real 100 ms sleeps, about 5 s in all, so work finishing off
        // the main thread can post its start. If nothing starts, next stays null and building the
        // home activity throws NullPointerException.
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(home.getWindow().getDecorView(), "home");
    }

    private static void save(View view, String name) throws Exception {
        View root = view.getRootView();
        root.jumpDrawablesToCurrentState();
        // A root that was never laid out, such as a dialog's, is measured at 480 by 800 here,
        // because createBitmap throws on a zero width.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException. The quality of 100 is ignored for lossless PNG.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
