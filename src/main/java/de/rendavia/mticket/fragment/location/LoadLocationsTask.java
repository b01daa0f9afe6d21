/*
 * Reads every stored location from the database on a background thread, newest first, and hands
 * the list to the LocationFragment that started it on the UI thread. The fragment starts one per
 * onCreate and cancels the previous one, so only the latest load reaches setAllLocations.
 */
package de.rendavia.mticket.fragment.location;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.location.LocationItem;
import de.rendavia.mticket.peer.location.LocationTable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoadLocationsTask extends AsyncTask<Void, Void, List<LocationItem>> {

    private LocationCallback listener;
    /**
     * A weak reference, so a pending load does not keep the context alive.
     */
    private WeakReference<Context> contextRef;

    public LoadLocationsTask(LocationCallback callback, Context context) {
        listener = callback;
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected void onPostExecute(final List<LocationItem> items) {
        // Results of a cancelled task are dropped, and a null list becomes an empty one because
        // setAllLocations expects a non-null list.
        if (!isCancelled()) {
            if (items == null) {
                ((LocationFragment) listener).setAllLocations(new ArrayList<LocationItem>());
            } else {
                ((LocationFragment) listener).setAllLocations(items);
            }
        }
    }

    @Override
    protected List<LocationItem> doInBackground(final Void... params) {
        // Cancellation or a collected context yields an empty list instead of a database query.
        if (isCancelled()) {
            return new ArrayList<>();
        }

        final Context context = contextRef.get();
        if (context == null) {
            return new ArrayList<>();
        }
        final DatabaseProvider databaseProvider = DatabaseProvider.
                getInstance(context.getApplicationContext());
        // The "time DESC" clause orders rows by their time column, newest first.
        return new LocationTable(context, databaseProvider).queryAll(null, true, "time DESC");
    }
}
