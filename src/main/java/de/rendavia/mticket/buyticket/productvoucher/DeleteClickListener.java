/*
 * Handles a tap on one entry of the dialog that lists the products a voucher applies to. The
 * dialog closes, the product is looked up by its identifier, and the product screen opens for it.
 */
package de.rendavia.mticket.buyticket.productvoucher;

import android.content.DialogInterface;

import de.rendavia.mticket.model.cart.VoucherProduct;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.peer.product.ProductLookup;

import java.util.List;

/**
 * Opens the product the customer chose among those a voucher applies to.
 */
class DeleteClickListener implements DialogInterface.OnClickListener {

    private final ProductVoucherFragment fragment;
    private final List<VoucherProduct> products;

    DeleteClickListener(ProductVoucherFragment fragment, List<VoucherProduct> products) {
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the position of the tapped row, so products must be in the same order as the
        // dialog's entries. If the lookup finds no product, nothing opens.
        Product product = ProductLookup.lookup(fragment.getContext(), products.get(which).getProductIdentifier());
        if (product != null) {
            ProductVoucherFragment.openProductFragment(fragment, product);
        }
    }
}
