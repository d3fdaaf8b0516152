// Stand-in for JobService of Firebase JobDispatcher (com.firebase.jobdispatcher).
// That library is not served by Maven Central, and its scheduling needs Google Play services on a
// device, so it is replaced by a small version written from how the app calls it: scheduling a
// job runs it at once by starting its JobService with Context.startService.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs a job when started: builds the JobParameters from the Intent's tag, calls onStartJob and,
 * when that returns false (no work left), stops itself. onStopJob is never called by this
 * stand-in, because a started job is never interrupted.
 */
public abstract class JobService extends Service {

    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent != null ? intent.getStringExtra(EXTRA_TAG) : null;
        if (!onStartJob(new JobParameters(tag))) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
