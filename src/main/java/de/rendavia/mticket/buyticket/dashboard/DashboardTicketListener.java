package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;

import java.util.List;

/**
 * A shop screen that shows the customer's valid tickets (ExpiredTicketsTask).
 */
public interface DashboardTicketListener extends ExpiredTicketsTask.InteractionListener {

    void onUnexpiredTicketsLoaded(List<BaseTicketMeta> tickets);

    @Override
    default void onPostTaskExecute(List<BaseTicketMeta> unexpiredMetas) {
        onUnexpiredTicketsLoaded(unexpiredMetas);
    }
}
