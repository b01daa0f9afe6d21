package de.rendavia.mticket.view.clock;

import android.content.Context;
import android.widget.TextClock;

/**
 * The running clock of a ticket header (hours, minutes and seconds), in the template's colour.
 */
public class TickeosTicketClock extends TextClock {

    public TickeosTicketClock(Context context, int color) {
        super(context);
        setFormat24Hour("HH:mm:ss");
        setFormat12Hour("hh:mm:ss a");
        setTextColor(color);
    }
}
