/*
 * A dialog menu entry that, when tapped, passes its stored ticket, context and callback to
 * TicketListHelper.transferTicket, ignoring which dialog and which item index raised the click.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.DialogInterface;

import de.rendavia.mticket.common.DialogHelper;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.ticket.TicketCallback;

class TicketDialogClickListener extends DialogHelper.DialogMenuItem {

    /**
     * All three fields are set once in the constructor and read only when the entry is clicked;
     * whatever was passed in, null included, goes straight to transferTicket.
     */
    final BaseTicketMeta ticketMeta;
    final Context context;
    final TicketCallback ticketHandler;

    public TicketDialogClickListener(CharSequence title, BaseTicketMeta ticketMeta,
                                     Context context, TicketCallback ticketHandler) {

        super(title);
        this.ticketMeta = ticketMeta;
        this.context = context;
        this.ticketHandler = ticketHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TicketListHelper.transferTicket(context, ticketMeta, ticketHandler);
    }
}
