package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts out the expired tickets on the device and hands the ones still valid to the listener
 * (the shop's screen, the app shortcuts) on the main thread.
 */
public class ExpiredTicketsTask extends AsyncTask<Void, Void, List<BaseTicketMeta>> {

    /** Gets the tickets that haven't expired. */
    public interface InteractionListener {
        void onPostTaskExecute(List<BaseTicketMeta> unexpiredMetas);
    }

    private final InteractionListener listener;
    private final Context context;

    public ExpiredTicketsTask(InteractionListener listener, Context context) {
        this.listener = listener;
        this.context = context.getApplicationContext();
    }

    @Override
    protected List<BaseTicketMeta> doInBackground(Void... voids) {
        List<BaseTicketMeta> unexpired = new ArrayList<>();
        for (BaseTicketMeta meta : new TicketMetaPeer(DatabaseProvider.getInstance(context)).getTicketMetas()) {
            if (!meta.isExpired()) {
                unexpired.add(meta);
            }
        }
        return unexpired;
    }

    @Override
    protected void onPostExecute(List<BaseTicketMeta> unexpired) {
        listener.onPostTaskExecute(unexpired);
    }
}
