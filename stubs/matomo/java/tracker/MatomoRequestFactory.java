// Stand-in for the Matomo tracking SDK (tracker.MatomoRequestFactory): what an event is handed to.
package tracker;

import java.util.Map;

public interface MatomoRequestFactory {

    void track(Map<String, String> parameters);
}
