/*
 * Menu entry that opens the receipt screen for the ticket's purchase id, handing the fragment to
 * the TicketNavigator for display.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.DialogInterface;

import de.rendavia.mticket.common.DialogHelper;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;

class RequestReceiptItem extends DialogHelper.DialogMenuItem {
    final BaseTicketMeta meta;
    final TicketNavigator navigator;

    public RequestReceiptItem(CharSequence title, BaseTicketMeta meta, TicketNavigator navigator) {
        super(title);
        this.meta = meta;
        this.navigator = navigator;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The purchase id is read at click time, and bindRow only adds this item when it is
        // non-null.
        ReceiptFragment receiptFragment = new ReceiptFragment(meta.getPurchaseId());
        navigator.showReceiptFragment(receiptFragment);
    }
}
