/*
 * Shared base for the ticket list tabs: it inflates the list layout with a footer and empty text,
 * records its tab and keeps the footer's last-update time current. The tab id is stored in the
 * arguments bundle, so it survives recreation, and is read back in onCreate. The parent fragment
 * must be a TicketListPagerFragment, because onCreate registers with it as a ticket meta listener
 * and onDestroy removes that registration.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.TimeUtils;

import java.util.Calendar;

public abstract class TicketListBaseFragment extends Fragment
{
    /**
     * Null until onCreate has read the arguments.
     */
    public TicketListTabId getTabId()
    {
        return tabId;
    }

    private TicketListTabId tabId;

    private static final String tabArgKey = TicketListFragment.class.getName() + ".PAGE";

    private RecyclerView recyclerView;
    private TextView footerView, emptyView;

    public TicketListBaseFragment()
    {

    }

    /**
     * The stored sync time is an uptime value, so it is turned into wall-clock time by adding the
     * current gap between the two clocks. With now 1,000,000 ms, uptime 50,000 and sync 40,000,
     * delta is 990,000, ten seconds earlier. A sync of 0 or less shows the never-updated text.
     */
    public void updateFooterTime()
    {
        if (footerView != null)
        {
            long sync = TimeUtils.getLastSyncUptime(getActivity().getApplicationContext());
            String time;
            long delta = System.currentTimeMillis() + sync - SystemClock.uptimeMillis();

            if (sync > 0L)
            {
                Calendar calendar = Calendar.getInstance();

                calendar.setTimeInMillis(delta);

                // Formats as day.month.year, then hours:minutes on a 24-hour clock.
                time = getActivity().getString(R.string.last_updated_at) + " " + String.format("%td.%tm.%tY %tR", calendar, calendar, calendar, calendar);

            }
            else
            {
                time = getActivity().getString(R.string.never_updated);
            }

            footerView.setText(time);
        }
    }

    public TicketListBaseFragment(final TicketListTabId tabId)
    {
        Bundle args = new Bundle();

        // A null tab falls back to VALID.
        if (tabId != null)
        {
            args.putInt(tabArgKey, tabId.toInt());
        }
        else
        {
            args.putInt(tabArgKey, TicketListTabId.VALID.toInt());
        }

        this.setArguments(args);
    }

    public RecyclerView getRecyclerView()
    {
        return recyclerView;
    }

    public TextView getEmptyView()
    {
        return emptyView;
    }

    public abstract long getLastSyncTime();

    public abstract CharSequence getEmptyText();

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        tabId = TicketListTabId.VALID;

        if (getArguments() != null)
        {
            int tabInt = getArguments().getInt(tabArgKey, tabId.toInt());
            this.tabId = TicketListTabId.fromInt(tabInt);

            // An unknown stored number throws instead of leaving the fragment without a tab.
            if (tabId == null)
            {
                throw new IllegalArgumentException("tabInt == " + tabInt);
            }
        }

        ((TicketListPagerFragment) getParentFragment()).addTicketMetaListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_ticketlist, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.tickeos_ticketlist_listview);

        footerView = (TextView) view.findViewById(R.id.tickeos_listview_footer);
        footerView.setVisibility(View.VISIBLE);

        emptyView = (TextView) view.findViewById(R.id.tickeos_ticketlist_empty);
        emptyView.setText(getEmptyText());

        return view;
    }

    @Override
    public void onDestroy()
    {
        ((TicketListPagerFragment) getParentFragment()).removeTicketMetaListener(this);

        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // Nulled so that updateFooterTime calls arriving after the view is gone do nothing.
        recyclerView = null;
        footerView = null;

        super.onDestroyView();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Each start refreshes the footer time, since syncs may have happened while stopped.
        updateFooterTime();
    }

    public abstract void refresh();
}
