/*
 * Updates every "push" marker entry in a navigation menu list, descending into expandable entries,
 * by replacing it with the result of an UpdateFunction. The two factories build updaters for badge
 * state and for highlighting, each gated by a config flag. Each returned entry is written back
 * into the list at the original's position.
 */
package de.talnolor.app.menu;

import androidx.annotation.NonNull;

import de.talnolor.app.menu.entries.ExpandableEntry;
import de.talnolor.app.menu.entries.MarkerEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.NonExpandableEntry;

import app.core.config.AppConfig;

import java.util.List;

public class PushEntryUpdater {

    /**
     * Read from AppConfig when the class initializes; being static final, later config changes do
     * not affect these values.
     */
    public static final boolean badgeEnabled = AppConfig.instance.getBoolean("PUSH_DRAWER_BADGE", true);
    public static final boolean highlightEnabled = AppConfig.instance.getBoolean("PUSH_DRAWER_HIGHLIGHT", false);

    public interface UpdateFunction {
        MarkerEntry apply(@NonNull MarkerEntry entry, boolean isPushEnabled, boolean unreadMessages);
    }

    public final UpdateFunction updateFunction;

    public PushEntryUpdater(@NonNull UpdateFunction updateFunction) {
        this.updateFunction = updateFunction;
    }

    @NonNull
    public static PushEntryUpdater getBadgeUpdater() {
        return new PushEntryUpdater((entry, isPushEnabled, unreadMessages) -> {
            boolean activatedUnread = badgeEnabled && unreadMessages;
            boolean activatedNoUnread = badgeEnabled && isPushEnabled;

            // Unread beats push enabled. With the badge flag on, unread true gives 1, and unread
            // false with push on gives 2. Anything else gives 3, including a badge flag that is
            // off.
            return entry.setBadgeState(activatedUnread ? 1 : activatedNoUnread ? 2 : 3);
        });
    }

    @NonNull
    public static PushEntryUpdater getHighlightUpdater() {
        return new PushEntryUpdater((entry, isPushEnabled, unreadMessages) -> entry.activateHighlighting(highlightEnabled && unreadMessages));
    }

    public final void applyToList(boolean isPushEnabled, boolean unreadMessages, @NonNull List menuEntries) {
        for (Object menuEntry : menuEntries) {
            // getTag must not return null for any MarkerEntry, since equals is called on its
            // result.
            boolean pushMarkerPresent = menuEntry instanceof MarkerEntry && ((MarkerEntry) menuEntry).getTag().equals("push");

            if (pushMarkerPresent) {
                MarkerEntry entryBefore = (MarkerEntry) menuEntry;
                MarkerEntry entryAfter = updateFunction.apply(entryBefore, isPushEnabled, unreadMessages);
                // indexOf finds the first element equal to this entry, and set replaces it without
                // adding or removing elements.
                menuEntries.set(menuEntries.indexOf(menuEntry), entryAfter);
            }

            if (menuEntry instanceof ExpandableEntry) {
                ExpandableEntry expandableEntryBefore = (ExpandableEntry) menuEntry;
                List<NonExpandableEntry> childEntries = expandableEntryBefore.getChildren();
                // The recursion updates the child list in place, and updateChildren then builds
                // the replacement expandable entry from it.
                applyToList(isPushEnabled, unreadMessages, childEntries);
                ExpandableEntry expandableEntryAfter = expandableEntryBefore.updateChildren(childEntries);
                menuEntries.set(menuEntries.indexOf(menuEntry), expandableEntryAfter);
            }
        }
    }

    public void updateEntries(boolean isPushEnabled, boolean unreadMessages, @NonNull List<NavigationMenuEntry> menuEntries) {
        applyToList(isPushEnabled, unreadMessages, menuEntries);
    }
}
