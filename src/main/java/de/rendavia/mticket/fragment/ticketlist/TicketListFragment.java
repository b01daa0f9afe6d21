/*
 * Shows one tab of the ticket list: the stored ticket metas are filtered by expiry into a list
 * that the adapter shares by reference. refresh rebuilds that list in place, so onCreateView must
 * create the adapter before its first refresh. The navigator methods hand product and receipt
 * screens to the parent shop fragment. The callback methods drive the parent's progress bar while
 * a ticket is claimed, then show the outcome and re-read the tickets.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.ticket.TicketCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the ticket list: the customer's valid tickets, or the expired ones (history). A row
 * opens the ticket; its menu leads to buying again, a receipt or moving the ticket to this device.
 */
public class TicketListFragment extends TicketListBaseFragment implements TicketNavigator, TicketCallback {

    /**
     * The adapter holds this same instance, so refresh clears and refills it rather than assigning
     * a new list.
     */
    private final List<BaseTicketMeta> tickets = new ArrayList<>();
    private TicketListAdapter adapter;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public TicketListFragment() {
    }

    public TicketListFragment(TicketListTabId tabId) {
        super(tabId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The user key is read once per view; a later login or logout reaches the adapter only
        // when the view is built again.
        adapter = new TicketListAdapter(tickets, userKey(), this, this);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(adapter);
        refresh();
        return view;
    }

    private String userKey() {
        try {
            // null when nobody is logged in or no username is stored, so the adapter then gets no
            // user key.
            return SessionManager.isLoggedIn(requireContext()) ? SessionManager.getUsername(requireContext()) : null;
        } catch (NoUsernameException e) {
            return null;
        }
    }

    /**
     * Reads the tickets of the tab again: the history holds the expired ones.
     */
    @Override
    public void refresh() {
        // refresh can arrive from onResult after the fragment has detached; without a context the
        // database cannot be opened.
        if (getContext() == null) {
            return;
        }
        // Any tab other than EXPIRED lists the unexpired tickets.
        boolean history = getTabId() == TicketListTabId.EXPIRED;
        tickets.clear();
        for (BaseTicketMeta meta : new TicketMetaPeer(DatabaseProvider.getInstance(getContext())).getTicketMetas()) {
            // Each meta lands in exactly one tab: an expired one only in the history, any other
            // only in the valid list.
            if (meta.isExpired() == history) {
                tickets.add(meta);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(tickets.isEmpty() ? View.VISIBLE : View.GONE);
        }
        updateFooterTime();
    }

    /**
     * When the first valid ticket runs out (the list changes then); -1 for the history.
     */
    @Override
    public long getLastSyncTime() {
        // Example: ends 500, 0 and 300 give 300. An end of 0 or below is skipped, and an empty
        // list or the history tab gives -1.
        long earliest = -1;
        if (getTabId() != TicketListTabId.EXPIRED) {
            for (BaseTicketMeta meta : tickets) {
                long end = meta.getValidityEnd();
                if (end > 0 && (earliest == -1 || end < earliest)) {
                    earliest = end;
                }
            }
        }
        return earliest;
    }

    @Override
    public CharSequence getEmptyText() {
        return getText(R.string.tickeos_widget_empty_tickets);
    }

    /**
     * The parent shop fragment shows the screen under the tag.
     */
    private void open(androidx.fragment.app.Fragment fragment, String tag) {
        ((BaseShopFragment) getParentFragment()).startFragment(fragment, tag);
    }

    @Override
    public void showProductFragment(ExternalProductFragment productFragment) {
        open(productFragment, "ExternalProductFragment");
    }

    @Override
    public void showBuyProductFragment(ProductFragment productFragment) {
        open(productFragment, "ProductFragment");
    }

    @Override
    public void showReceiptFragment(ReceiptFragment receiptFragment) {
        open(receiptFragment, "ReceiptFragment");
    }

    /**
     * Passes true to the parent's progress bar; onResult passes false when the claim has finished.
     */
    @Override
    public void onDone() {
        if (getParentFragment() instanceof BaseShopFragment) {
            ((BaseShopFragment) getParentFragment()).updateProgressBar(true, null);
        }
    }

    /**
     * A claimed ticket: the shop's message (or error) and the list with the ticket.
     */
    @Override
    public void onResult(final String statusMessage, final String errorMessage) {
        // The callback can arrive after the fragment has left its activity; then nothing is shown.
        if (getActivity() == null) {
            return;
        }
        // UI work is posted to the main thread, since the dialog, the progress bar and the adapter
        // must be touched there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getParentFragment() instanceof BaseShopFragment) {
                    ((BaseShopFragment) getParentFragment()).updateProgressBar(false, null);
                }
                // The error message wins when both are set, and no dialog appears when both are
                // null.
                String message = errorMessage != null ? errorMessage : statusMessage;
                if (message != null && getContext() != null) {
                    new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(R.string.dialog_set, null).show();
                }
                // Re-reads the tickets so a claimed ticket appears in the list.
                refresh();
            }
        });
    }
}
