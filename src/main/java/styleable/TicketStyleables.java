package styleable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

/**
 * The attributes a ticket row's background reads from its layout, in the order TicketBackground
 * reads them by index (ascending ids, as obtainStyledAttributes needs): bottom padding, notch
 * size, bottom offset.
 */
public final class TicketStyleables {

    public static final int[] TICKET_BACKGROUND = {
            R.attr.tickeos_ticket_bottom_padding,
            R.attr.tickeos_ticket_notch_size,
            R.attr.tickeos_ticket_offset_bottom,
    };

    private TicketStyleables() {
    }
}
