package de.rendavia.mticket.ticket;

/**
 * Hears how a ticket claim (moving a ticket to this device) goes: onDone as soon as it starts,
 * then onResult with the server's message or an error text. A screen that only activates
 * tickets (the ticket screen) hears neither.
 */
public interface TicketCallback {

    default void onDone() {
    }

    default void onResult(String statusMessage, String errorMessage) {
    }
}
