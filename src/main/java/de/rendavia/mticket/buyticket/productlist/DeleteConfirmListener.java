/*
 * Removes a favourite once the delete dialog is confirmed. It is taken out of the fragment's
 * adapter first, so the row disappears at once, and then deleted from the store by a background
 * task.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.DialogInterface;

import de.rendavia.mticket.model.product.Favorite;

/**
 * The user confirmed deleting a favourite: it leaves the list and the store.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

    private final FavoriteListFragment fragment;
    private final Favorite item;

    DeleteConfirmListener(FavoriteListFragment fragment, Favorite item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FavoriteListFragment.getAdapter(fragment).remove(item);
        FavoriteListFragment.startDeleteTask(fragment, item);
    }
}
