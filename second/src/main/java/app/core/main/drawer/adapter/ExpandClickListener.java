/*
 * On a press, replaces every adapter entry whose tag equals this entry's tag with the result of
 * entry.toggle(), then hands the list back to the adapter so it redraws; a collected adapter makes
 * the press do nothing.
 */
package app.core.main.drawer.adapter;

import android.view.View;

import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;
import de.talnolor.app.menu.entries.ExpandableEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Expands or collapses an entry when its indicator is pressed.
 */
public class ExpandClickListener implements View.OnClickListener {

    public final WeakReference<TalnolorDrawerAdapter> adapterRef;
    public final ExpandableEntry entry;

    public ExpandClickListener(WeakReference<TalnolorDrawerAdapter> adapterRef, ExpandableEntry entry) {
        this.adapterRef = adapterRef;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        TalnolorDrawerAdapter adapter = adapterRef.get();
        if (adapter == null) {
            return;
        }
        List<NavigationMenuEntry> entries = adapter.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getTag().equals(entry.getTag())) {
                // toggle() is called on the entry held here once per matching position, so every
                // match gets that entry's toggled state.
                entries.set(i, entry.toggle());
            }
        }
        adapter.setEntries(entries);
    }
}
