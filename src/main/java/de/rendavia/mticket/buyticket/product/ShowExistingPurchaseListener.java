package de.rendavia.mticket.buyticket.product;

import android.content.DialogInterface;

import de.rendavia.mticket.fragment.ticketlist.TicketListPagerFragment;

/**
 * The customer looks at the similar ticket bought before instead of buying: the ticket list
 * opens.
 */
class ShowExistingPurchaseListener implements DialogInterface.OnClickListener {

    private final ProductFragment fragment;

    ShowExistingPurchaseListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startFragment(new TicketListPagerFragment(), "TicketListPagerFragment");
    }
}
