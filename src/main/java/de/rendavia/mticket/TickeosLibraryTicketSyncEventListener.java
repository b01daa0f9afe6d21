package de.rendavia.mticket;

import de.rendavia.mticket.request.HttpResponseStatus;

import java.util.List;

/**
 * Told how a ticket sync goes: the sync itself (finished, with whether tickets changed, or failed),
 * then the download of the tickets' templates.
 */
public interface TickeosLibraryTicketSyncEventListener {

    void onTicketSyncFinished(boolean changed);

    void onTicketSyncFailed(HttpResponseStatus status);

    void onTicketMetaDownloadStarted(int count);

    void onTicketMetaDownloadFinished(List<String> purchaseIds);

    void onTicketMetaDownloadFailed(HttpResponseStatus status, List<String> purchaseIds);

    void onTicketMetaDownloadStopped();
}
