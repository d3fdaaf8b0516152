// Stand-in for EasyCountDownTextview of the EasyCountDownTimer library (ir.samanjafari.easycountdowntimer).
// That library is not served by Maven Central, so it is replaced by this TextView, written from
// how the app calls it. It shows the time left ("00:14") and counts down on the main looper with
// a Handler, ticking each second, so it also runs under Robolectric's paused looper: advancing the
// clock fires the ticks and the finish.
package ir.samanjafari.easycountdowntimer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class EasyCountDownTextview extends TextView {

    private static final long SECOND = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTickDue();
        }
    };

    private CountDownInterface listener;
    private long totalMillis;
    private long remainingMillis;
    /** Uptime at which the running count reaches zero; meaningful only while running. */
    private long endAtUptime;
    private boolean running;
    private boolean paused;
    /** Counts the runs started, so a tick can tell whether its listener started another. */
    private int runCount;

    public EasyCountDownTextview(Context context) {
        super(context);
        init();
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        showTime(0);
    }

    /** Sets the length used by the next startTimer(); the display shows it unless counting. */
    public void setTime(int days, int hours, int minutes, int seconds) {
        totalMillis = ((((days * 24L) + hours) * 60L + minutes) * 60L + seconds) * SECOND;
        if (!running) {
            remainingMillis = totalMillis;
            showTime(totalMillis);
        }
    }

    public void setOnTick(CountDownInterface listener) {
        this.listener = listener;
    }

    /** Starts counting down from the length given to setTime, dropping any count in progress. */
    public void startTimer() {
        handler.removeCallbacks(tick);
        paused = false;
        remainingMillis = totalMillis;
        run();
    }

    /** Cancels the count without calling onFinish. */
    public void stopTimer() {
        handler.removeCallbacks(tick);
        running = false;
        paused = false;
    }

    /** Stops counting and keeps the time left for resume(). */
    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(tick);
        remainingMillis = Math.max(0L, endAtUptime - SystemClock.uptimeMillis());
        running = false;
        paused = true;
        showTime(remainingMillis);
    }

    /** Goes on counting from the time kept by pause(); does nothing unless paused. */
    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        run();
    }

    private void run() {
        runCount++;
        running = true;
        endAtUptime = SystemClock.uptimeMillis() + remainingMillis;
        // The first tick comes from the looper, like every later one.
        handler.post(tick);
    }

    private void onTickDue() {
        if (!running) {
            return;
        }
        remainingMillis = Math.max(0L, endAtUptime - SystemClock.uptimeMillis());
        showTime(remainingMillis);
        if (remainingMillis == 0L) {
            running = false;
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        int thisRun = runCount;
        if (listener != null) {
            listener.onTick(remainingMillis);
        }
        // The listener may have stopped, paused or restarted the count; only go on with this run.
        if (running && thisRun == runCount) {
            // Next tick on the next whole second of time left.
            long delay = remainingMillis % SECOND;
            handler.postDelayed(tick, delay == 0L ? SECOND : delay);
        }
    }

    /** Shows the time left, rounded up to whole seconds, as mm:ss (hh:mm:ss, d:hh:mm:ss if longer). */
    private void showTime(long millis) {
        long totalSeconds = (millis + SECOND - 1) / SECOND;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = (totalSeconds / 3600) % 24;
        long days = totalSeconds / 86400;
        String text;
        if (days > 0) {
            text = String.format(Locale.US, "%d:%02d:%02d:%02d", days, hours, minutes, seconds);
        } else if (hours > 0) {
            text = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            text = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
        setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view that leaves its window (dismissed dialog, destroyed activity) stops counting, so
        // no callback reaches a screen that is gone.
        stopTimer();
        super.onDetachedFromWindow();
    }
}
