package de.rendavia.mticket.model.ticket;

/**
 * The ticket of a header template: a FareTicket whose layouts the header draws, for the ticket
 * state of stateId.
 */
public class TicketHeader extends FareTicket {

    private int stateId;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    /**
     * A copy sharing the layouts, so that one state's layout can be set on it.
     */
    public TicketHeader copy() {
        TicketHeader copy = new TicketHeader();
        copyInto(copy);
        copy.stateId = stateId;
        return copy;
    }
}
