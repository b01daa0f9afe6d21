/*
 * Forwards a press on a drawer entry to the adapter's click listener, passing the pressed view's
 * context and the entry this listener was made for.
 */
package app.core.main.drawer.adapter;

import android.view.View;

import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;
import de.talnolor.app.menu.entries.ClickableMenuEntry;

import java.lang.ref.WeakReference;

/**
 * Passes a press on an entry to the adapter's listener.
 */
public class EntryClickListener implements View.OnClickListener {

    /**
     * Held weakly so the listener does not keep the adapter alive; once the adapter is collected,
     * presses are ignored.
     */
    public final WeakReference<TalnolorDrawerAdapter> adapterRef;
    public final ClickableMenuEntry entry;

    public EntryClickListener(WeakReference<TalnolorDrawerAdapter> adapterRef, ClickableMenuEntry entry) {
        this.adapterRef = adapterRef;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        TalnolorDrawerAdapter adapter = adapterRef.get();
        if (adapter != null) {
            adapter.clickListener.onEntryClicked(view.getContext(), entry);
        }
    }
}
