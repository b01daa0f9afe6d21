// Stand-in for the Matomo tracking SDK (events.EventParams): the parameters of an event.
package events;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventParams {

    final Map<String, String> values = new LinkedHashMap<>();

    public EventParams set(String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
        return this;
    }
}
