package app.core.main.drawer.adapter;

import androidx.recyclerview.widget.DiffUtil;

import de.talnolor.app.menu.entries.NavigationMenuEntry;

import java.util.List;

/**
 * Compares two lists of menu entries: the same tag is the same entry, the same object the same
 * content (entries change by being replaced).
 */
public class EntryDiffCallback extends DiffUtil.Callback {

    public final List<NavigationMenuEntry> oldItems;
    public final List<NavigationMenuEntry> newItems;

    public EntryDiffCallback(List<NavigationMenuEntry> oldItems, List<NavigationMenuEntry> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition).getTag().equals(newItems.get(newPosition).getTag());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition) == newItems.get(newPosition);
    }
}
