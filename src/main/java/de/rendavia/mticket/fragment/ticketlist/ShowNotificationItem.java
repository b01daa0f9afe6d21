/*
 * Menu entry that asks the TicketNotifier singleton for this context to send a notification for
 * the ticket; bindRow offers it only when the backend supports ticket notifications and the ticket
 * has a template.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.DialogInterface;

import de.rendavia.mticket.common.DialogHelper;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.ticket.TicketNotifier;

class ShowNotificationItem extends DialogHelper.DialogMenuItem {
    final Context context;
    final BaseTicketMeta meta;

    public ShowNotificationItem(CharSequence title, Context context, BaseTicketMeta meta) {
        super(title);
        this.context = context;
        this.meta = meta;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        TicketNotifier.getInstance(context).sendNotification(meta);
    }
}
