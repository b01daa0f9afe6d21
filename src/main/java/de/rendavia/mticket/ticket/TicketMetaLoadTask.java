package de.rendavia.mticket.ticket;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.peer.ticket.TicketPeer;

import java.lang.ref.WeakReference;

/**
 * Reads the data of a ticket whose meta data is loaded (its template, barcode and signature)
 * from the device; the listener gets it (null when it isn't downloaded) on the main thread.
 */
public class TicketMetaLoadTask extends AsyncTask<Void, Void, TicketData> {

    private final WeakReference<TicketDataListener> listener;
    private final Context context;
    private final String purchaseId;

    public TicketMetaLoadTask(TicketDataListener listener, Context context, String purchaseId) {
        this.listener = new WeakReference<>(listener);
        this.context = context.getApplicationContext();
        this.purchaseId = purchaseId;
    }

    public boolean isRunning() {
        return getStatus() == Status.RUNNING;
    }

    @Override
    protected TicketData doInBackground(Void... voids) {
        return new TicketPeer(DatabaseProvider.getInstance(context)).findByPurchaseId(purchaseId);
    }

    @Override
    protected void onPostExecute(TicketData data) {
        TicketDataListener l = listener.get();
        if (l != null) {
            l.onTicketLoaded(data);
        }
    }
}
