package de.rendavia.mticket;

/**
 * Told how the downloads of tickets go: each ticket started, finished or failed (with the status
 * code), and when all are done.
 */
public interface TickeosLibraryTicketDownloadEventListener {

    void onTicketDownloadStarted(String ticketId);

    void onTicketDownloadFinished(String ticketId);

    void onTicketDownloadFailed(String ticketId, int statusCode);

    void onAllTicketDownloadsFinished();
}
