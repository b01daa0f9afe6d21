/*
 * Lets a user delete a voucher from the cart with a long press on its field. After the user
 * confirms in a dialog, it removes the voucher's entries from the cart price that the fragment's
 * cart context holds, then redraws the field view. Only a field that reports itself removable
 * reacts to the long press. The cart model is looked up when the press happens and kept for the
 * confirm button.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceItem;
import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.view.FormView;

import java.util.Iterator;

public class CartVoucherViewType extends CartViewType {
    public CartVoucherViewType(FormView fieldView) {
        super(fieldView);
    }

    @Override
    public boolean onLongClick(View view) {
        // Stays false for a field that is not removable, so the press is passed on and nothing is
        // shown.
        boolean result = false;

        if (isRemovable()) {
            final CartPriceModel cartPriceModel = ((BaseFragment) getFieldView().getFragment())
                    .getCartContextProvider().getCartContext().getCartPriceRequestBody();

            new AlertDialog.Builder(getContext2())
                    .setTitle(R.string.dialog_cart_remove_voucher_title)
                    .setMessage(getContext2().getResources().getString(R.string.dialog_cart_remove_voucher))
                    .setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes every item whose id matches the field identifier, ignoring
                            // case, not just the first one. Removing through the iterator keeps
                            // the loop from failing with a ConcurrentModificationException.
                            final CartPrice cartPrice = cartPriceModel.getCartPrice();
                            final String key = getFieldModel().getIdentifier();
                            Iterator<CartPriceItem> iterator = cartPrice.getItems().iterator();
                            while (iterator.hasNext()) {
                                final CartPriceItem cartPriceItem = iterator.next();
                                if (cartPriceItem.getId().equalsIgnoreCase(key)) {
                                    iterator.remove();
                                }
                            }
                            // Redraws the field view so that the removed voucher disappears.
                            getFieldView().refresh();
                        }
                    })
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show();

            // Returning true marks the long press as handled as soon as the dialog is shown,
            // whichever button the user picks later.
            result = true;
        }

        return result;
    }
}
