package studios.maxx.indiandiet.activities.workoutactivity;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class NewYogaWorkoutSourceFactory implements DataSource.Factory {
    public final RawResourceDataSource source;

    public NewYogaWorkoutSourceFactory(RawResourceDataSource source) {
        this.source = source;
    }

    /**
     * Every call returns the single instance held in the field, so all readers share it; the
     * static hook runs on it first.
     */
    @Override
    public final DataSource createDataSource() {
        RawResourceDataSource source = this.source;
        NewYogaWorkout.access$5000(source);
        return source;
    }
}
