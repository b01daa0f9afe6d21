package de.rendavia.mticket.ticket;

/**
 * Receives a result for a ticket and a completion notification.
 */
public interface TicketResultCallback {

    /**
     * Called with the result for a single ticket id.
     */
    void onResult(String ticketID, String result);
    /**
     * Called once, after all results have been delivered.
     */
    void onDone();
}
