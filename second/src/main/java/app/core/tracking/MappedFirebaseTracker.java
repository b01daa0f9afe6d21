/*
 * Sends mapped screens to a Firebase-style tracker together with the activity showing them, when
 * the caller passes one. Events, sessions and external screens and events use the mapping logic
 * inherited from MappedUsageTracker.
 */
package app.core.tracking;

import android.app.Activity;

import app.core.config.data.tracking.TrackingMapping;
import base.core.tracking.config.xml.ConfigNode;
import de.talnolor.tracking.data.TrackingEntry;

import java.util.Map;

/**
 * A {@link MappedUsageTracker} for a {@link FirebaseUsageTracker}: mapped screens go to it with
 * their activity.
 */
public class MappedFirebaseTracker extends MappedUsageTracker {

    /**
     * Refers to the same object as the inherited tracker field, but keeps the narrower type so the
     * activity form of trackScreen can be called without a cast.
     */
    public final FirebaseUsageTracker firebase;

    public MappedFirebaseTracker(FirebaseUsageTracker tracker, TrackingMapping mapping) {
        super(tracker, mapping);
        this.firebase = tracker;
    }

    @Override
    public void trackScreen(Activity activity, String name, Map<String, String> params) {
        ConfigNode node = mapping.findScreen(name);
        if (node != null) {
            TrackingEntry entry = TrackingEntry.createFrom(node, params);
            // With no activity, the plain entry call of UsageTracker is used instead.
            if (activity != null) {
                firebase.trackScreen(activity, entry);
            } else {
                firebase.trackScreen(entry);
            }
        }
    }
}
