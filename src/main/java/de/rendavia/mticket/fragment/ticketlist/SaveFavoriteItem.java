/*
 * Menu entry that opens the product screen prefilled with a cart product so it can be saved as a
 * favourite.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.DialogInterface;
import android.os.Bundle;

import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.DialogHelper;
import de.rendavia.mticket.model.cartprice.CartProduct;

class SaveFavoriteItem extends DialogHelper.DialogMenuItem {
    final CartProduct product;
    final TicketNavigator navigator;

    public SaveFavoriteItem(CharSequence title, CartProduct product, TicketNavigator navigator) {
        super(title);
        this.product = product;
        this.navigator = navigator;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ProductFragment productFragment = new ProductFragment();
        // A new fragment may have no arguments yet, so an empty bundle is created instead of
        // dereferencing null.
        Bundle bundle = productFragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable(ProductFragment.cartProductKey, product);
        productFragment.setArguments(bundle);

        // Runs only after setArguments, so the arguments it prepares from already contain the
        // product.
        productFragment.prepareFromArguments();

        navigator.showBuyProductFragment(productFragment);
    }
}
