package app.core.main.drawer.adapter;

import app.core.util.AppFlags;
import de.talnolor.app.menu.adapter.DrawerEntryHolder;

/**
 * Shows the menu's entries again when an app-wide switch changes (e.g. tickets turned off), so
 * that the entries depending on it are redrawn.
 */
public class EntryHolderCallback implements AppFlags.FlagListener {

    public final DrawerEntryHolder holder;

    public EntryHolderCallback(DrawerEntryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFlagsChanged() {
        holder.setEntries(holder.getEntries());
    }
}
