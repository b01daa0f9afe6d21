/*
 * Deletes each favourite passed to execute from the favourites table, inside the background loop
 * of FavoriteTableTask, which then sends the change broadcast.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;

import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.peer.product.FavoriteProductTable;

/**
 * Removes a favourite.
 */
class DeleteItemTask extends FavoriteTableTask<Favorite> {

    DeleteItemTask(Context context) {
        super(context);
    }

    @Override
    void apply(FavoriteProductTable table, Favorite favorite) {
        table.delete(favorite);
    }
}
