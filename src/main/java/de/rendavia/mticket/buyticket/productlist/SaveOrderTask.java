/*
 * Each parameter is a whole list of favourites. The table's saveOrder stores the order in which
 * they appear, and the base task then broadcasts the change.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;

import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.peer.product.FavoriteProductTable;

import java.util.ArrayList;

/**
 * Stores the favourites' order as the list shows it.
 */
class SaveOrderTask extends FavoriteTableTask<ArrayList<Favorite>> {

    SaveOrderTask(Context context) {
        super(context);
    }

    @Override
    void apply(FavoriteProductTable table, ArrayList<Favorite> favorites) {
        table.saveOrder(favorites);
    }
}
