/*
 * Inserts a ticket user into the database on a background thread, writes the returned row id back
 * into that same object, and hands it to the edit fragment on the main thread. The context is held
 * weakly, so the task does not keep it alive while it runs.
 */
package de.rendavia.mticket.fragment.ticketuser;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.peer.ticketuser.TicketUserPeer;

import java.lang.ref.WeakReference;

public class SaveTicketUserTask extends AsyncTask<Void, Void, TicketUser> {

    private WeakReference<Context> contextRef;
    private TicketUser ticketUser;
    private SaveCallback listener;

    public SaveTicketUserTask(Context context, TicketUser ticketUser, SaveCallback listener) {
        this.contextRef = new WeakReference<Context>(context);
        this.ticketUser = ticketUser;
        this.listener = listener;
    }

    @Override
    public TicketUser doInBackground(Void... params) {
        if (isCancelled()) {
            return null;
        }

        TicketUserPeer peer = new TicketUserPeer(contextRef.get(),
                DatabaseProvider.getInstance(contextRef.get()));

        // The id returned by the insert replaces the user's previous id, so the result carries its
        // database row id.
        long id = peer.insert(ticketUser);

        ticketUser.setId(id);

        return ticketUser;
    }

    @Override
    public void onPostExecute(TicketUser ticketUser) {
        super.onPostExecute(ticketUser);

        ((TicketUserEditFragment) listener).finishWithTicketUser(ticketUser);
    }

    public interface SaveCallback {
    }
}
