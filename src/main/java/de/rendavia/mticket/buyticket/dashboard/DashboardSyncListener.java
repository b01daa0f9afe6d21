package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;

/**
 * Told how loading the customer's tickets goes: a sync started, a ticket's data arrived, a
 * ticket's meta data was read from the device (TicketDownloadTask). A screen overrides what it
 * shows.
 */
public interface DashboardSyncListener {

    default void onSyncStarted() {
    }

    default void onTicketDownloaded(BaseTicketMeta ticketMeta) {
    }

    /**
     * The meta data of the ticket asked for; null when the device doesn't hold the ticket.
     */
    default void onTicketMetaLoaded(BaseTicketMeta ticketMeta) {
    }
}
