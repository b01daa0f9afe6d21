package de.rendavia.mticket.model.ticket;

/**
 * The kind of a ticket template; its id selects the ticket state rules (getTicketState).
 */
public abstract class TicketType {

    private int typeId;

    public int getTypeId() {
        return typeId;
    }
}
