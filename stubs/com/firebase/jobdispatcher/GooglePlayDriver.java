// Stand-in for GooglePlayDriver of Firebase JobDispatcher (com.firebase.jobdispatcher).
// That library is not served by Maven Central, and its scheduling needs Google Play services on a
// device, so it is replaced by a small version written from how the app calls it: scheduling a
// job runs it at once by starting its JobService with Context.startService.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

/** Starts the job's JobService right away, with the job's tag in the Intent; no Play services. */
public final class GooglePlayDriver implements Driver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    @Override
    public int schedule(Job job) {
        Intent intent = new Intent(context, job.getService());
        intent.putExtra(JobService.EXTRA_TAG, job.getTag());
        try {
            return context.startService(intent) != null
                    ? FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS
                    : FirebaseJobDispatcher.SCHEDULE_RESULT_FAILURE;
        } catch (IllegalStateException | SecurityException notAllowed) {
            // Background start limits (Android 8+) or a service not exported to us.
            return FirebaseJobDispatcher.SCHEDULE_RESULT_FAILURE;
        }
    }
}
