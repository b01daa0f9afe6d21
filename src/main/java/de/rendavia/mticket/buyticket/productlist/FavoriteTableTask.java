package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.product.FavoriteProductTable;

/**
 * A change of the stored favourites, made off the main thread; the widgets and lists are told
 * when it is done.
 */
abstract class FavoriteTableTask<P> extends AsyncTask<P, Void, Void> {

    private final Context context;

    FavoriteTableTask(Context context) {
        this.context = context;
    }

    abstract void apply(FavoriteProductTable table, P item);

    @SafeVarargs
    @Override
    protected final Void doInBackground(P... items) {
        FavoriteProductTable table = new FavoriteProductTable(DatabaseProvider.getInstance(context));
        for (P item : items) {
            apply(table, item);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        FavoriteProductTable.sendChangeBroadcast(context);
    }
}
