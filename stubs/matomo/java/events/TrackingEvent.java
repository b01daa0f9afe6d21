// Stand-in for the Matomo tracking SDK (events.TrackingEvent): an event (category, action and
// value) handed to a tracker when sent.
package events;

import java.util.LinkedHashMap;

import tracker.MatomoRequestFactory;

public class TrackingEvent {

    private final EventParams params;
    private final String category;
    private final String action;
    public String value;

    public TrackingEvent(EventParams params, String category, String action) {
        this.params = params;
        this.category = category;
        this.action = action;
    }

    public void send(MatomoRequestFactory tracker) {
        params.set("e_c", category).set("e_a", action).set("e_n", value);
        tracker.track(new LinkedHashMap<>(params.values));
    }
}
