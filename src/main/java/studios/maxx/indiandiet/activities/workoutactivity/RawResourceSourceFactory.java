/*
 * Wraps one already-built RawResourceDataSource as a DataSource.Factory, so every createDataSource
 * call returns that same instance rather than building a new one.
 */
package studios.maxx.indiandiet.activities.workoutactivity;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class RawResourceSourceFactory implements DataSource.Factory {
    public final RawResourceDataSource source;

    public RawResourceSourceFactory(RawResourceDataSource source) {
        this.source = source;
    }

    @Override
    public final DataSource createDataSource() {
        return this.source;
    }
}
