/*
 * Read-only holder for an event group's id and its optional name and icon name; the class offers
 * no setters.
 */
package de.talnolor.data.request.events;

import androidx.annotation.Nullable;

import de.talnolor.proguard.KeepFields;

@KeepFields
public class EventGroup {

    private String id;
    private String name;
    private String iconName;

    @Nullable
    public String getIconName() {
        return iconName;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }
}
