/*
 * Counts down to the begin time: the ticking base asks for the text each second, and it is wrapped
 * in the template's format when that has a placeholder.
 */
package de.rendavia.mticket.view.ticket;

import android.content.Context;

import de.rendavia.mticket.model.ticket.TicketHeaderCountdown;

/**
 * The time until a ticket becomes valid, counting down; the template's format ("%s") places it.
 */
public class CountdownView extends TickingHeaderView {

    private final TicketHeaderCountdown countdown;
    private final long begin;

    public CountdownView(Context context, TicketHeaderCountdown countdown, int stateId, long begin, BorderStyle border) {
        super(context, border);
        this.countdown = countdown;
        this.begin = begin;
    }

    @Override
    CharSequence currentText(long now) {
        String time = duration(begin - now);
        String format = countdown.getFormat();
        // With the format "Valid in %s" and 65 seconds left the text is "Valid in 0:01:05"; a null
        // format or one without "%s" shows the bare time.
        return format != null && format.contains("%s") ? String.format(format, time) : time;
    }
}
