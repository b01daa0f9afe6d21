package de.rendavia.mticket.model.ticket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answer to a ticket claim (a ticket moved to this device): the tickets by purchase id, or an
 * error, with a message for the user.
 */
public class Ticket {

    private boolean success;
    private String error;
    private String message;
    private Map<String, TicketData> tickets;

    public boolean isSuccess() {
        return success && error == null;
    }

    public boolean hasError() {
        return error != null;
    }

    public String getMessage() {
        return message != null ? message : error;
    }

    public Map<String, TicketData> getTicketMetas() {
        return tickets == null ? new LinkedHashMap<String, TicketData>() : tickets;
    }

    public ArrayList<String> getPurchaseIds() {
        return new ArrayList<>(getTicketMetas().keySet());
    }
}
