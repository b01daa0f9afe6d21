/*
 * Builds a home-screen card whose rows are ticket links read from a string resource array, with
 * one-pixel divider views between rows. Each row's click listener receives this view, the row
 * index and the whole descriptor array. openTicket routes a descriptor to whichever ticket service
 * TicketManager reports as enabled.
 */
package de.talnolor.home.view;

import lib.core.ticketing.TicketManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.ticketing.TicketEosConnector;

import app.core.home.module.TicketLinkClickListener;
import app.core.main.MenuHolder;
import app.core.ticketing.TicketLibConnector;

public class HomeModuleTicketLinkListView extends HomeModuleView {

    /**
     * Read only in the EOS branch of openTicket to get the activity, so it must be set before that
     * path runs.
     */
    public MenuHolder navigationHandler;

    public HomeModuleTicketLinkListView(Context context) {
        super(context);
        inflateLayout(R.layout.haf_view_home_module_ticketlink_list);

        LinearLayout ticketList = contentView.findViewById(de.talnolor.common.R.id.home_module_ticketlink_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

        String[] ticketItems = getContext().getResources().getStringArray(R.array.haf_ticketlink_items);
        String[] ticketDescriptors = getContext().getResources().getStringArray(R.array.haf_ticketlink_descriptors);

        for (int i = 0; i < ticketItems.length; i++) {

            // Separators go only between rows, so n items give n-1 dividers. For example, three
            // items yield item, divider, item, divider, item.
            if (i > 0) {
                View separator = new View(getContext());
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), de.talnolor.style.R.color.haf_divider));
                ticketList.addView(separator, separatorParams);
            }

            TextView item = (TextView) inflater.inflate(R.layout.haf_view_ticketlink_item, ticketList, false);
            item.setText(ticketItems[i]);
            // The listener gets index i plus the full descriptor array rather than a single
            // descriptor.
            item.setOnClickListener(new TicketLinkClickListener(this, i, ticketDescriptors));
            ticketList.addView(item);
        }
    }

    public final void openTicket(Object ticketDescriptor) {
        // The LIB feature takes precedence, and EOS is consulted only when LIB is disabled. A null
        // service from getService makes the call do nothing.
        if (TicketManager.isEnabled(TicketManager.Feature.LIB)) {
            TicketLibConnector ticketLibConnector = TicketManager.getService(TicketLibConnector.class);
            if (ticketLibConnector != null) {
                // A null or empty descriptor falls back to the ticket overview at index 0 instead
                // of opening a specific ticket.
                if (ticketDescriptor != null && !ticketDescriptor.equals("")) {
                    ticketLibConnector.openTicket(ticketDescriptor);
                } else {
                    ticketLibConnector.showTickets(0);
                }
            }
        } else if (TicketManager.isEnabled(TicketManager.Feature.EOS)) {
            TicketEosConnector connector = TicketManager.getService(TicketEosConnector.class);
            if (connector != null) {
                // With EOS, only the null or empty descriptor case acts, by opening the tickets
                // screen. A non-empty descriptor causes no action here.
                if (ticketDescriptor == null || ticketDescriptor.equals("")) {
                    connector.showTicketsScreen(navigationHandler.getActivity(), 0);
                }
            }
        }
    }

}
