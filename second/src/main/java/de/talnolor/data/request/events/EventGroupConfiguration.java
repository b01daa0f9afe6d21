/*
 * Wraps the list of event groups, which starts empty rather than null; the getter returns the live
 * list.
 */
package de.talnolor.data.request.events;

import androidx.annotation.NonNull;

import de.talnolor.proguard.KeepFields;

import java.util.ArrayList;
import java.util.List;

@KeepFields
public class EventGroupConfiguration {
    @NonNull
    private List<EventGroup> eventGroups = new ArrayList<>();

    @NonNull
    public List<EventGroup> getEventGroups() {
        return eventGroups;
    }
}
