package de.rendavia.mticket.request.ticket;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.exception.MessageException;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.model.ticketlist.TicketListQuery;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Request for getting only tickets associated with the current session.
 */
public class TicketsForSessionRequest extends BaseRequest {
    /**
     * Do not instantiate.
     */
    private TicketsForSessionRequest(Context ctx, URL aUrl, String jsonBody,
                                     TicketListQuery params) {
        super(ctx, aUrl, jsonBody);
        context = ctx;
        query = params;
        // The auth type at creation is recorded so parseResponse() can drop results if the user's
        // login changed meanwhile.
        sessionAuthType = SessionManager.getAuthType(ctx);
    }

    /**
     * Factory Pattern, Creates the ticket request.
     *
     * @param ctx Context
     * @return TicketsForSessionRequest
     */
    public static TicketsForSessionRequest create(Context ctx, TicketListQuery queryListQuery) {
        final String jsonBody = GsonProvider.getGson().toJson(queryListQuery);
        final URL aUrl = BackendManager.getInstance().getTicketUrl();
        return new TicketsForSessionRequest(ctx, aUrl, jsonBody, queryListQuery);
    }

    /**
     * All Ticket Requests need a session.
     */
    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public void prepareRequest() throws MessageException {
        try {
            // On a session failure, anonymous queries only get the anonymous header added and the
            // exception is swallowed; no second execute() happens here.
            super.prepareRequest();
        } catch (MessageException e) {
            // Session has a problem
            if (query.allowsAnonymous()) {
                // It's okay as long as we retry as anonymous
                connection.addRequestProperty("X-TICKeos-Anonymous", "1");
            } else {
                // Not allowed to retry without session
                throw new MessageException(e.getMessage());
            }
        }
    }

    /**
     * Parses the tickets of the response, stores them and returns them as a list.
     *
     * @param response the server response
     * @return the list of tickets, empty if the auth type has changed
     */
    @Override
    public Object parseResponse(HttpResponse response) {

        final List<TicketData> result = new ArrayList<>();

        // If the auth type changed since creation, the response belongs to another login, so
        // nothing is stored and an empty list is returned.
        if (sessionAuthType.equals(SessionManager.getAuthType(context))) {
            // The auth type is still the same as when the request was created
            final Type type = new TicketMapTypeToken(this).getType();
            Map<String, Map<String, TicketData>> map =
                    GsonProvider.getGson().fromJson(response.getBody(), type);

            if (map != null) {
                // A body without a "tickets" entry gives null here, in which case nothing is
                // stored or returned.
                final Map<String, TicketData> tickets = map.get("tickets");
                if (tickets != null) {
                    // Tickets are persisted before being returned, so storage reflects the response
                    // even if the caller discards the result.
                    TicketStorageHelper.storeTickets(getContext(), tickets);
                    result.addAll(tickets.values());
                }
            }
        }

        return result;
    }

    private Context context;
    private MobileShopAuthType sessionAuthType;
    private TicketListQuery query;


}
