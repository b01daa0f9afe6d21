/*
 * Menu entry that saves an external product as a favourite through a dialog from
 * ProductDialogHelper. The dialog is built from the ticket's title, favourite action and product
 * identifier, and is shown at once; neither result nor cancel leads to any further step here.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.DialogInterface;

import de.rendavia.mticket.buyticket.product.ProductCallback;
import de.rendavia.mticket.buyticket.product.ProductDialogHelper;
import de.rendavia.mticket.common.DialogHelper;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;

class SaveExternalFavoriteItem extends DialogHelper.DialogMenuItem {
    final Context context;
    final BaseTicketMeta meta;

    public SaveExternalFavoriteItem(CharSequence title, Context context, BaseTicketMeta meta) {
        super(title);
        this.context = context;
        this.meta = meta;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Both callbacks are empty, so however the dialog closes, the list is left untouched.
        ProductCallback cb = new ProductCallback() {
            @Override
            public void onResult(Integer result) {
                // ignore result
            }

            @Override
            public void onCancel() {
                // ignore cancel
            }
        };

        ProductDialogHelper.createDialog(cb, context, meta.getTitle(), meta.getFavoriteNextAction(), meta.getProductIdentifier(), null).show();
    }
}
