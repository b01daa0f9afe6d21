/*
 * Applies the name typed into the rename dialog. The text is trimmed, and a blank result opens an
 * error dialog and changes nothing. Otherwise the favourite gets the new name and is put back at
 * the given index of the fragment's list, the adapter redraws, and a background task stores it.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.product.Favorite;

/**
 * The user confirmed a favourite's new name: an empty name is refused, otherwise the favourite
 * is renamed in the list and the store.
 */
class RenameConfirmListener implements DialogInterface.OnClickListener {

    private final FavoriteListFragment fragment;
    private final Favorite item;
    private final EditText editText;
    /**
     * Position of the favourite in the fragment's item list; list.set needs it to still be in
     * range when the dialog is confirmed.
     */
    private final int index;

    RenameConfirmListener(FavoriteListFragment fragment, Favorite item, EditText editText, int index) {
        this.fragment = fragment;
        this.item = item;
        this.editText = editText;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = editText.getText().toString().trim();
        if (name.isEmpty()) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(R.string.fav_prod_name_error_title)
                    .setMessage(R.string.fav_prod_name_error)
                    .show();
            return;
        }
        item.setName(name);
        FavoriteListFragment.getItems(fragment).set(index, item);
        FavoriteListFragment.getAdapter(fragment).notifyDataSetChanged();
        FavoriteListFragment.startRenameTask(fragment, item);
    }
}
