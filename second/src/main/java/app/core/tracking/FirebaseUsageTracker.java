package app.core.tracking;

import android.app.Activity;

import de.talnolor.tracking.UsageTracker;
import de.talnolor.tracking.data.TrackingEntry;

/**
 * A tracker that records screens against the activity showing them (as Firebase Analytics does),
 * besides the plain entries of a {@link UsageTracker}.
 */
public interface FirebaseUsageTracker extends UsageTracker {

    void trackScreen(Activity activity, TrackingEntry entry);
}
