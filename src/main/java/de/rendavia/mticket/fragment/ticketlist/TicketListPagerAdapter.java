/*
 * Builds the ticket list's tabs once in the constructor and maps each pager position to a tab id
 * through that list. With credit the order is VALID, CREDIT, EXPIRED; without it the history moves
 * from position 2 to 1. getItem makes a CreditFragment for the credit tab and a TicketListFragment
 * for the others. setPrimaryItem records the view of the page being shown.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the ticket list: valid tickets, the customer's credit (when the shop sells credit)
 * and the history.
 */
public class TicketListPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<TicketListTabId> tabs = new ArrayList<>();
    private View currentView;

    public TicketListPagerAdapter(Context context, FragmentManager manager) {
        // With this behaviour only the page being shown reaches the resumed state; neighbouring
        // pages stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        tabs.add(TicketListTabId.VALID);
        // Read once; a change in the shop's credit setting shows up only in a new adapter.
        if (BackendManager.getInstance().hasCredit()) {
            tabs.add(TicketListTabId.CREDIT);
        }
        tabs.add(TicketListTabId.EXPIRED);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TicketListTabId tab = tabs.get(position);
        return tab == TicketListTabId.CREDIT ? new CreditFragment(tab) : new TicketListFragment(tab);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (tabs.get(position)) {
            case CREDIT:
                return context.getString(R.string.headline_customer_credit);
            case EXPIRED:
                return context.getString(R.string.ticketlist_tab_history);
            default:
                return context.getString(R.string.tickeos_ticketstatus_valid);
        }
    }

    public TicketListTabId getTabId(int position) {
        return tabs.get(position);
    }

    /**
     * The page of the tab; the first page for a tab the list doesn't show.
     */
    public int getPosition(TicketListTabId tabId) {
        // indexOf gives -1 for a tab the list lacks, e.g. CREDIT without credit, which becomes
        // page 0.
        return Math.max(0, tabs.indexOf(tabId));
    }

    /**
     * The view of the page shown now.
     */
    public View getCurrentView() {
        return currentView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this each time a page becomes current; the fragment's view is still null
        // if it has not been created yet.
        currentView = ((Fragment) object).getView();
    }
}
