package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketNavigator;

/**
 * The dashboard as the ticket rows' navigator: it opens a receipt as showReceipt.
 */
public interface DashboardNavigation extends TicketNavigator {

    void showReceipt(ReceiptFragment receiptFragment);

    @Override
    default void showReceiptFragment(ReceiptFragment receiptFragment) {
        showReceipt(receiptFragment);
    }
}
