package de.rendavia.mticket.request.ticket;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.exception.MessageException;
import de.rendavia.mticket.model.ticketlist.TicketListParams;
import de.rendavia.mticket.model.ticketlist.TicketListResponse;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

import java.net.URL;

/**
 * Request for getting a list of tickets.
 */
public class TicketListRequest extends BaseRequest {
    /**
     * Do not instantiate.
     */
    private TicketListRequest(Context ctx, URL aUrl, String jsonBody,
                              TicketListParams params) {
        super(ctx, aUrl, jsonBody);
        // The parameters are kept so execute() can decide whether a failed session may fall back
        // to anonymous access.
        listParams = params;
    }

    /**
     * Factory Pattern, Creates the ticket request.
     *
     * @param ctx Context
     * @return TicketListRequest
     */
    public static TicketListRequest create(Context ctx, TicketListParams queryListParams) {
        // The body is serialized before the URL is looked up; both come from the same parameters
        // passed to the constructor.
        final String jsonBody = GsonProvider.getGson().toJson(queryListParams);
        final URL aUrl = BackendManager.getInstance().getSyncUrl();
        return new TicketListRequest(ctx, aUrl, jsonBody, queryListParams);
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
            // exception is swallowed; no second execute() happens here, so the caller must retry.
            super.prepareRequest();
        } catch (MessageException e) {
            // Session has a problem
            if (listParams.allowsAnonymous()) {
                // It's okay as long as we retry as anonymous
                connection.addRequestProperty("X-TICKeos-Anonymous", "1");
            } else {
                // Not allowed to retry without session
                throw new MessageException(e.getMessage());
            }
        }
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), TicketListResponse.class);
    }




    /**
     * Set only by the private constructor via create(); it is never null when execute() runs if
     * create() was given non-null params.
     */
    private TicketListParams listParams;

}
