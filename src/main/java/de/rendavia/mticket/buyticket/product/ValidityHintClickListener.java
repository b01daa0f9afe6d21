/*
 * Stores that the validity hint is not to be shown again when this dialog button is tapped, then
 * closes the dialog.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.DialogInterface;

import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

/**
 * "Don't show again" on the validity hint of a product that starts right away.
 */
class ValidityHintClickListener implements DialogInterface.OnClickListener {

    private final ProductFragment fragment;

    ValidityHintClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A fragment that is no longer attached has no context, so nothing is stored, but the
        // dialog still closes.
        if (fragment.getContext() != null) {
            SharedPrefsHelper.saveString(fragment.getContext().getApplicationContext(), MobileShopPrefKey.SHOW_VALIDITY_HINT, String.valueOf(false));
        }
        dialog.dismiss();
    }
}
