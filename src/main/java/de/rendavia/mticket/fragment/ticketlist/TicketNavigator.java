/*
 * Implemented by the screen that hosts the ticket list; menu items call it to display the external
 * product, buy product or receipt fragment.
 */
package de.rendavia.mticket.fragment.ticketlist;

import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;

public interface TicketNavigator {
    void showProductFragment(ExternalProductFragment productFragment);

    void showBuyProductFragment(ProductFragment productFragment);

    void showReceiptFragment(ReceiptFragment receiptFragment);
}
