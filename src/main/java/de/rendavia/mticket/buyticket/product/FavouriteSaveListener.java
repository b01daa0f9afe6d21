package de.rendavia.mticket.buyticket.product;

import androidx.annotation.NonNull;

/**
 * Told how saving a favourite from the product screen ended: 1 saved, 0 the name was missing or
 * taken, another code a failure.
 */
public interface FavouriteSaveListener {

    void onFavouriteSaveResult(@NonNull Integer result);

    /** The user closed the name dialog without saving. */
    void onDialogCancelled();
}
