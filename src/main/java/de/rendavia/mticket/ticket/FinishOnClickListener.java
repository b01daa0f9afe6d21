/*
 * Dialog button listener that finishes the given ticket activity, whatever button was pressed;
 * used by the invalid-signature dialog.
 */
package de.rendavia.mticket.ticket;

import android.content.DialogInterface;

/**
 * Class to finish the ticket activity.
 */
class FinishOnClickListener implements DialogInterface.OnClickListener {
    final TickeosTicketActivity activity;

    public FinishOnClickListener(final TickeosTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}
