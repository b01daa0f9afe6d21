package app.aida.detail;

import aida.TicketState;
import java.time.LocalDateTime;

/**
 * A loaded subscription ticket: its state, the gyroscope image and the coloured ticket HTML (both
 * empty when the ticket has none), and the start of its validity.
 */
public final class AidaSubscriptionDetailLoadedState extends AidaSubscriptionDetailState {
    public final TicketState ticket;
    public final byte[] gyroscope;
    public final byte[] html;
    public final LocalDateTime validFrom;

    public AidaSubscriptionDetailLoadedState(TicketState ticket, byte[] gyroscope, byte[] html, LocalDateTime validFrom) {
        this.ticket = ticket;
        this.gyroscope = gyroscope;
        this.html = html;
        this.validFrom = validFrom;
    }
}
