package de.rendavia.mticket.model.ticket;

/**
 * A moving security code in a ticket header: bars computed from its text and the time, which
 * change every second until the end of the ticket state.
 */
public class TicketHeaderBarcode extends TicketHeaderText {
}
