// Stand-in for the Matomo tracking SDK (matomo.Tracker): it records the events it is given (the
// parameters of each) and sends none of them anywhere.
package matomo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tracker.MatomoRequestFactory;

public class Tracker implements MatomoRequestFactory {

    private final Matomo matomo;
    private final TrackerBuilder builder;
    private final List<Map<String, String>> recorded = new ArrayList<>();

    public Tracker(Matomo matomo, TrackerBuilder builder) {
        this.matomo = matomo;
        this.builder = builder;
    }

    @Override
    public synchronized void track(Map<String, String> parameters) {
        recorded.add(Collections.unmodifiableMap(parameters));
    }

    /**
     * The events recorded so far.
     */
    public synchronized List<Map<String, String>> getRecorded() {
        return new ArrayList<>(recorded);
    }
}
