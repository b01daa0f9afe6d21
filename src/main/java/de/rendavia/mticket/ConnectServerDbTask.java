package de.rendavia.mticket;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.peer.tconnect.TConnectPeerQuery;

import java.util.List;

/**
 * Loads the partner services the customer can log in with off the main thread and hands them to
 * the screen.
 */
public class ConnectServerDbTask extends AsyncTask<Void, Void, List<TConnectServer>> {

    private final ActivityCallbacks callbacks;
    private final Context context;

    public ConnectServerDbTask(ActivityCallbacks callbacks, Context context) {
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    protected List<TConnectServer> doInBackground(Void... voids) {
        return new TConnectPeerQuery(context, DatabaseProvider.getInstance(context)).queryAll(null, true, null);
    }

    @Override
    protected void onPostExecute(List<TConnectServer> servers) {
        callbacks.onTConnectServerLoaded(servers);
    }
}
