// Stand-in for the Matomo tracking SDK (events.PageViewEvent): a screen view handed to a tracker
// when sent.
package events;

import java.util.LinkedHashMap;

import tracker.MatomoRequestFactory;

public class PageViewEvent {

    private final EventParams params;
    private final String path;

    public PageViewEvent(EventParams params, String path) {
        this.params = params;
        this.path = path;
    }

    public void send(MatomoRequestFactory tracker) {
        params.set("url", path);
        tracker.track(new LinkedHashMap<>(params.values));
    }
}
