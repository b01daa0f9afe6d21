package de.talnolor.app.menu.entries;

import androidx.annotation.NonNull;

/**
 * An entry without children: it can stand in an expandable entry.
 */
public abstract class NonExpandableEntry extends NavigationMenuEntry {

    protected NonExpandableEntry(@NonNull String tag, int id, int backgroundRes) {
        super(tag, id, backgroundRes);
    }
}
