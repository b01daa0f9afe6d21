/*
 * Writes each renamed favourite back to the favourites table with save, off the main thread, after
 * which FavoriteTableTask sends the change broadcast.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;

import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.peer.product.FavoriteProductTable;

/**
 * Stores a favourite under its new name.
 */
class RenameItemTask extends FavoriteTableTask<Favorite> {

    RenameItemTask(Context context) {
        super(context);
    }

    @Override
    void apply(FavoriteProductTable table, Favorite favorite) {
        table.save(favorite);
    }
}
