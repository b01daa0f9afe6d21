/*
 * A default menu item extended by a badge state and a highlight flag; both copy methods rebuild
 * the entry, pass every inherited field through and change only their one value.
 */
package de.talnolor.app.menu.entries;

import android.app.PendingIntent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A menu item that can carry a badge and a highlight (the push messages entry). Badge states:
 * 1 new messages, 2 messages, 3 none. Updates return a changed copy.
 */
public class MarkerEntry extends DefaultEntry {

    public final int badgeState;
    public final boolean highlighted;

    public MarkerEntry(@NonNull String tag, int id, int backgroundRes, int titleRes, int textColorRes, int iconRes,
                       @Nullable PendingIntent onClickIntent, boolean existsInDefaultFactory, int badgeState, boolean highlighted) {
        super(tag, id, backgroundRes, titleRes, textColorRes, iconRes, onClickIntent, existsInDefaultFactory);
        this.badgeState = badgeState;
        this.highlighted = highlighted;
    }

    public int getBadgeState() {
        return badgeState;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Leaves this entry unchanged and keeps the highlight as it is, so the caller has to keep the
     * returned copy.
     */
    public MarkerEntry setBadgeState(int state) {
        return new MarkerEntry(tag, id, backgroundRes, titleRes, textColorRes, iconRes, onClickIntent, existsInDefaultFactory, state, highlighted);
    }

    /**
     * The badge state carries over; a field added to the constructor must be passed through here
     * and in setBadgeState too.
     */
    public MarkerEntry activateHighlighting(boolean highlight) {
        return new MarkerEntry(tag, id, backgroundRes, titleRes, textColorRes, iconRes, onClickIntent, existsInDefaultFactory, badgeState, highlight);
    }
}
