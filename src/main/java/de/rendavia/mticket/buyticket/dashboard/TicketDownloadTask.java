package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;

import java.lang.ref.WeakReference;

/**
 * Reads a ticket's meta data from the device for the ticket screen; the listener gets it (null
 * for an unknown ticket) on the main thread.
 */
public class TicketDownloadTask extends AsyncTask<Void, Void, BaseTicketMeta> {

    private final WeakReference<DashboardSyncListener> listener;
    private final Context context;
    private final String purchaseId;

    public TicketDownloadTask(DashboardSyncListener listener, Context context, String purchaseId) {
        this.listener = new WeakReference<>(listener);
        this.context = context.getApplicationContext();
        this.purchaseId = purchaseId;
    }

    /**
     * Started and not finished (the listener is told while it still runs).
     */
    public boolean isRunning() {
        return getStatus() == Status.RUNNING;
    }

    @Override
    protected BaseTicketMeta doInBackground(Void... voids) {
        return new TicketMetaPeer(DatabaseProvider.getInstance(context)).getTicketMeta(purchaseId);
    }

    @Override
    protected void onPostExecute(BaseTicketMeta meta) {
        DashboardSyncListener l = listener.get();
        if (l != null) {
            l.onTicketMetaLoaded(meta);
        }
    }
}
