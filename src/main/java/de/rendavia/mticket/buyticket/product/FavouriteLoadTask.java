/*
 * Loads a favourite on a background thread and hands it to the listener on the main thread. The
 * listener is held only weakly, so a screen closed before the load finishes is neither kept alive
 * nor called.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.peer.product.FavoriteProductTable;

import java.lang.ref.WeakReference;

/**
 * Reads a saved favourite (a widget's or shortcut's) by its id for the product screen.
 */
public class FavouriteLoadTask extends AsyncTask<Void, Void, Favorite> {

    /** Gets the favourite; null when it was deleted meanwhile. */
    public interface FavouriteLoadListener {
        void onFavouriteLoaded(Favorite favourite);
    }

    /**
     * A weak reference, so the task does not keep a closed screen from being freed.
     */
    private final WeakReference<FavouriteLoadListener> listener;
    private final Context context;
    private final long id;

    public FavouriteLoadTask(FavouriteLoadListener listener, Context context, long id) {
        this.listener = new WeakReference<>(listener);
        this.context = context;
        this.id = id;
    }

    @Override
    protected Favorite doInBackground(Void... voids) {
        // Runs off the main thread; getById gives the listener null when no favourite has this id.
        return new FavoriteProductTable(DatabaseProvider.getInstance(context)).getById(id);
    }

    @Override
    protected void onPostExecute(Favorite favourite) {
        FavouriteLoadListener l = listener.get();
        // When the listener has already been collected, the result is dropped.
        if (l != null) {
            l.onFavouriteLoaded(favourite);
        }
    }
}
