// Stand-in for FirebaseJobDispatcher of Firebase JobDispatcher (com.firebase.jobdispatcher).
// That library is not served by Maven Central, and its scheduling needs Google Play services on a
// device, so it is replaced by a small version written from how the app calls it: scheduling a
// job runs it at once by starting its JobService with Context.startService.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {

    /** schedule() result: the job's service was started. */
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    /** schedule() result: the job's service could not be started. */
    public static final int SCHEDULE_RESULT_FAILURE = 1;

    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Runs the job now; returns SCHEDULE_RESULT_SUCCESS or SCHEDULE_RESULT_FAILURE. */
    public int schedule(Job job) {
        return driver.schedule(job);
    }
}
