package de.rendavia.mticket.buyticket.productvoucher;

import android.content.DialogInterface;

/**
 * Closes the dialog of a voucher that applies to the cart as a whole and shows the cart.
 */
class StoreLocationTask implements DialogInterface.OnClickListener {

    private final ProductVoucherFragment fragment;

    StoreLocationTask(ProductVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.showSummaryFragment();
    }
}
