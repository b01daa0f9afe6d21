/*
 * Updates a SeasonTicketAdapter after a season ticket has been deleted from customer storage: the
 * ticket is dropped from the adapter's shared list and the list is redrawn, or an error dialog is
 * shown.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;

import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.model.seasonticket.SeasonTicket;
import de.rendavia.mticket.peer.storage.DeleteStorageCallback;
import de.rendavia.mticket.request.HttpResponseStatus;

import java.util.List;

class DeleteCallback implements DeleteStorageCallback {

    private final SeasonTicketAdapter adapter;
    private final SeasonTicket seasonTicket;

    public DeleteCallback(SeasonTicketAdapter adapter, SeasonTicket seasonTicket) {
        this.adapter = adapter;
        this.seasonTicket = seasonTicket;
    }

    @Override
    public void onDeleted(int count) {
        // The ticket is removed only when exactly one item was deleted; for any other count, such
        // as 0, the list stays as it is but is still refreshed.
        if (count == 1) {
            List<SeasonTicket> seasonTickets = SeasonTicketAdapter.getSeasonTickets(adapter);
            seasonTickets.remove(seasonTicket);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(HttpResponseStatus status) {
        Context context = SeasonTicketAdapter.getContext(adapter);
        // The dialog uses the context the adapter captured when it was created.
        ErrorDialogBuilder.buildErrorDialog(context, status).create().show();
    }
}
