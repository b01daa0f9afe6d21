package app.core.main.drawer.adapter;

import android.view.ViewGroup;

import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;

/**
 * The views of a child entry of an expanded entry: indented under its parent.
 */
public class SelectedEntryViewHolder extends EntryViewHolder {

    public SelectedEntryViewHolder(TalnolorDrawerAdapter adapter, ViewGroup parent, int layoutResId) {
        super(adapter, parent, layoutResId);
        int indent = parent.getResources().getDimensionPixelSize(de.talnolor.style.R.dimen.haf_large);
        itemView.setPaddingRelative(itemView.getPaddingStart() + indent, itemView.getPaddingTop(),
                itemView.getPaddingEnd(), itemView.getPaddingBottom());
    }
}
