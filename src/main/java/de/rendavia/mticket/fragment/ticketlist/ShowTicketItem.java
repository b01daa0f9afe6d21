/*
 * Menu entry that records a tracking event with a fixed label from string resources and then runs
 * the same handler as a plain row tap. Choosing it from the dialog therefore opens the ticket the
 * same way a tap does.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.DialogInterface;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.DialogHelper;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.ticket.TicketCallback;

class ShowTicketItem extends DialogHelper.DialogMenuItem {
    final Context context;
    final BaseTicketMeta meta;
    final String purchaseId;
    /**
     * Passed unchanged to onTicketClick, where it is used if the transfer dialog opens.
     */
    final TicketCallback listener;

    public ShowTicketItem(CharSequence title, Context context, BaseTicketMeta meta, String purchaseId, TicketCallback listener) {
        super(title);
        this.context = context;
        this.meta = meta;
        this.purchaseId = purchaseId;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        TrackerManager.getTracker().trackListItemEvent(context.getString(R.string.tickeos_tracking_ticket_list_listitem_purchase_dialog), null);
        TicketListHelper.onTicketClick(context, meta, purchaseId, listener);
    }
}
