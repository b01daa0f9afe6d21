/*
 * Runs one ticket meta update off the main thread. doInBackground writes the meta through a
 * TicketMetaPeer and reports success only when exactly one row changed. onPostExecute passes that
 * result on to the callback, which must be a TickeosTicketActivity because it is cast to one.
 */
package de.rendavia.mticket.peer.ticket;

import de.rendavia.mticket.ticket.TicketCallback;
import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import java.lang.ref.WeakReference;

public class TicketMetaUpdateTask extends AsyncTask<Void, Void, Boolean> {

    private TicketCallback callback;
    /**
     * Held weakly so the running task does not keep the context alive.
     */
    private WeakReference<Context> contextRef;
    private BaseTicketMeta meta;

    public TicketMetaUpdateTask(TicketCallback ticketCallback, Context context, BaseTicketMeta ticketMeta) {
        this.callback = ticketCallback;
        this.contextRef = new WeakReference<>(context);
        this.meta = ticketMeta;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // A task cancelled before its background step begins skips the write and reports false.
        if (isCancelled()) {
            return false;
        }

        DatabaseProvider dbProvider = DatabaseProvider.getInstance(contextRef.get());
        TicketMetaPeer peer = new TicketMetaPeer(dbProvider);
        return peer.updateMeta(meta) == 1;
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (isCancelled()) {
            return;
        }

        ((TickeosTicketActivity) callback).onRefreshRequested(result);
    }
}
