// Stand-in for JobParameters of Firebase JobDispatcher (com.firebase.jobdispatcher).
// That library is not served by Maven Central, and its scheduling needs Google Play services on a
// device, so it is replaced by a small version written from how the app calls it: scheduling a
// job runs it at once by starting its JobService with Context.startService.
package com.firebase.jobdispatcher;

/** What a JobService is told about the job it runs. */
public final class JobParameters {

    private final String tag;

    JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
