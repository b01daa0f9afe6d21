package de.rendavia.mticket.buyticket.product;

import android.content.DialogInterface;

/**
 * The customer changes the form after hearing of a similar purchase: the dialog closes and the
 * form stays as it was, with its price.
 */
class ChangeProductListener implements DialogInterface.OnClickListener {

    private final ProductFragment fragment;

    ChangeProductListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.updateProgressBar(false, null);
        ProductFragment.setPriceVisible(fragment, true);
    }
}
