package de.rendavia.mticket.request.ticket;

import android.content.Context;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.ticket.Ticket;
import de.rendavia.mticket.model.ticket.TicketRequestModel;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

import java.net.URL;

/**
 * Request to retrieve the details (preview) of a given ticket.
 */
public class TicketRequest extends BaseRequest {
    public static final int DEFAULT_STATUS = 0;


    /**
     * Construct the request to get tickets using the given URL.
     *
     * @param ctx required for executing the request.
     * @param ticketUrl the backendURL of the ticket.
     * @param ticketRequestModel a model/sample ticket.
     */
    public TicketRequest(Context ctx, URL ticketUrl, TicketRequestModel ticketRequestModel) {
        // The ticket URL comes from the caller, not from the backend manager, so each ticket can
        // use its own endpoint.
        super(ctx, ticketUrl, GsonProvider.getGson().toJson(ticketRequestModel));
    }

    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        // A null or empty body yields null rather than a ticket.
        Ticket ticket = GsonProvider.getGson().fromJson(response.getBody(), Ticket.class);
        return ticket;
    }


}
