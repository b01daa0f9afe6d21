/*
 * Posts the EmailModel as JSON to the backend's email-confirmation URL; no session is needed.
 */
package de.rendavia.mticket.request.email;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.email.EmailModel;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Asks the shop to send the mail that confirms a registration again.
 */
public class EmailRequest extends BaseRequest {

    public EmailRequest(Context context, EmailModel email) {
        super(context, BackendManager.getBackend().getCustomerEmailConfirmationUrl(), GsonProvider.getGson().toJson(email));
    }

    /**
     * Only the status counts: the body is ignored and the HttpResponseStatus itself is the result.
     */
    @Override
    public Object parseResponse(HttpResponse response) {
        return response.getStatus();
    }
}
