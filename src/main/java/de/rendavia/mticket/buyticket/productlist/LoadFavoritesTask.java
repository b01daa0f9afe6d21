/*
 * Reads all favourites from the favourites table on a background thread and passes the list to the
 * fragment's showItems on the main thread.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.peer.product.FavoriteProductTable;

import java.util.ArrayList;

/**
 * Reads the active backend's favourites, in their stored order, for the favourites list.
 */
class LoadFavoritesTask extends AsyncTask<Void, Void, ArrayList<Favorite>> {

    private final FavoriteListFragment fragment;
    /**
     * Used only to reach the database in doInBackground.
     */
    private final Context context;

    LoadFavoritesTask(FavoriteListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected ArrayList<Favorite> doInBackground(Void... voids) {
        return new FavoriteProductTable(DatabaseProvider.getInstance(context)).getFavorites();
    }

    @Override
    protected void onPostExecute(ArrayList<Favorite> favorites) {
        // Runs on the main thread, so showItems may update views directly.
        fragment.showItems(favorites);
    }
}
