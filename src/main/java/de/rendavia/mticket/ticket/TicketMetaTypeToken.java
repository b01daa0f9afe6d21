/*
 * Gson type token for ArrayList<TemplateEntry>, used to parse the decrypted week-template list;
 * the constructor argument is ignored.
 */
package de.rendavia.mticket.ticket;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.model.ticket.TemplateEntry;

import java.util.ArrayList;

class TicketMetaTypeToken extends TypeToken<ArrayList<TemplateEntry>> {
    public TicketMetaTypeToken(TickeosTicketActivity tickeosTicketActivity) {
    }
}
