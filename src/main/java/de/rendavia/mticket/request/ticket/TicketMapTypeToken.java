/*
 * Captures the nested map type HashMap<String, HashMap<String, TicketData>> so that
 * TicketsForSessionRequest can get the full generic Type for Gson.
 */
package de.rendavia.mticket.request.ticket;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.model.ticket.TicketData;

import java.util.HashMap;

class TicketMapTypeToken extends TypeToken<HashMap<String, HashMap<String, TicketData>>> {
    public TicketMapTypeToken(TicketsForSessionRequest request) {
    }
}
