package de.talnolor.app.menu.entries;

import androidx.annotation.NonNull;

/**
 * An entry to add (type 1) or remove (type 2) with the next update of the menu.
 */
public class PendingEntryChange {

    public static final int ADD = 1;
    public static final int REMOVE = 2;

    @NonNull
    public final NavigationMenuEntry entry;
    public final int type;

    public PendingEntryChange(@NonNull NavigationMenuEntry entry, int type) {
        this.entry = entry;
        this.type = type;
    }
}
