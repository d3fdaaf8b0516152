// Stand-in for Driver of Firebase JobDispatcher (com.firebase.jobdispatcher).
// That library is not served by Maven Central, and its scheduling needs Google Play services on a
// device, so it is replaced by a small version written from how the app calls it: scheduling a
// job runs it at once by starting its JobService with Context.startService.
package com.firebase.jobdispatcher;

/** Runs jobs for a FirebaseJobDispatcher. */
public interface Driver {

    /** Returns FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS or SCHEDULE_RESULT_FAILURE. */
    int schedule(Job job);
}
