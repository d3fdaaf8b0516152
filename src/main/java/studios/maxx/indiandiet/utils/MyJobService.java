/*
 * Job service started by the dispatcher that MyFirebaseMessagingService schedules; it only writes
 * a log line.
 */
package studios.maxx.indiandiet.utils;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

//allows the firebase job dispatcher to start the jobs
public class MyJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("MyJobService", "Performing long running task in scheduled job");
        // Returning false reports the job as finished at once, with no work left running in the
        // background.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
