/*
 * Looks each screen or event name up in the mapping and passes an entry, built from the found node
 * and the caller's parameters, to the wrapped tracker. A name the mapping returns no node for
 * leads to no call. External screens and external events each use one shared node, found under
 * "screen" or "event". The external name and the title or action go into that entry. Session start
 * and end go straight through.
 */
package app.core.tracking;

import android.app.Activity;

import app.core.config.data.tracking.TrackingMapping;
import base.core.tracking.config.xml.ConfigNode;
import de.talnolor.tracking.UsageTracker;
import de.talnolor.tracking.data.TrackingEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * Translates the app's screens and events through a {@link TrackingMapping} and passes what the
 * mapping lists on to a {@link UsageTracker}; the rest is dropped.
 */
public class MappedUsageTracker implements WebTracker {

    public final UsageTracker tracker;
    public final TrackingMapping mapping;

    public MappedUsageTracker(UsageTracker tracker, TrackingMapping mapping) {
        this.tracker = tracker;
        this.mapping = mapping;
    }

    @Override
    public void startSession() {
        // Every session starts with an entry named "session", whatever the mapping contains.
        tracker.startSession(new TrackingEntry("session"));
    }

    @Override
    public void endSession() {
        tracker.endSession();
    }

    /**
     * The activity is ignored here; MappedFirebaseTracker overrides this method to pass it on.
     */
    @Override
    public void trackScreen(Activity activity, String name, Map<String, String> params) {
        ConfigNode node = mapping.findScreen(name);
        if (node != null) {
            tracker.trackScreen(TrackingEntry.createFrom(node, params));
        }
    }

    @Override
    public void trackEvent(String name, Map<String, String> params) {
        ConfigNode node = mapping.findEvent(name);
        if (node != null) {
            tracker.trackEvent(TrackingEntry.createFrom(node, params));
        }
    }

    @Override
    public void trackExternalScreen(Activity activity, String name, String title, Map<String, String> params) {
        ConfigNode node = mapping.findExternal("screen");
        if (node != null) {
            // Adds the title to a copy, so the caller's map stays unchanged; a "title" key already
            // in params is overwritten. trackExternalEvent handles "action" the same way.
            Map<String, String> data = new HashMap<>(params);
            data.put("title", title);
            tracker.trackScreen(TrackingEntry.createFrom(node, name, data));
        }
    }

    @Override
    public void trackExternalEvent(String name, String action, Map<String, String> params) {
        ConfigNode node = mapping.findExternal("event");
        if (node != null) {
            Map<String, String> data = new HashMap<>(params);
            data.put("action", action);
            tracker.trackEvent(TrackingEntry.createFrom(node, name, data));
        }
    }
}
