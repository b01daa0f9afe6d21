package app.core.menu.drawer;

import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.PendingEntryChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects entries to add to or remove from the navigation menu until the menu applies them.
 */
public class NavigationMenuUpdater {

    public final List<PendingEntryChange> pendingChanges = new ArrayList<>();

    /** Applies the pending changes to the entries (kept in id order) and forgets them. */
    public void apply(List<NavigationMenuEntry> entries) {
        for (PendingEntryChange change : pendingChanges) {
            if (change.type == PendingEntryChange.ADD) {
                entries.removeIf(e -> e.getTag().equals(change.entry.getTag()));
                entries.add(change.entry);
            } else if (change.type == PendingEntryChange.REMOVE) {
                entries.removeIf(e -> e.getTag().equals(change.entry.getTag()));
            }
        }
        pendingChanges.clear();
        Collections.sort(entries);
    }

    /** Same as {@link #apply(List)}; the bottom navigation calls it under this name. */
    public void applyTo(List<NavigationMenuEntry> entries) {
        apply(entries);
    }
}
