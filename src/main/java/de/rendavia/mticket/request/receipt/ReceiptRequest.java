/*
 * Sends a receipt query to the backend receipt URL and turns the reply into a ReceiptResponse. The
 * input is serialized to JSON once, in the constructor. The base class is told a session is
 * required. If preparing that session fails with a MessageException, the failure is logged through
 * logAuthFailure instead of being passed on to the caller.
 */
package de.rendavia.mticket.request.receipt;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.exception.MessageException;
import de.rendavia.mticket.model.receipt.ReceiptInput;
import de.rendavia.mticket.model.receipt.ReceiptResponse;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Request for a receipt.
 */
public class ReceiptRequest extends BaseRequest {
    /**
     * Receipt request.
     *
     * @param ctx          Context
     * @param receiptInput The receipt information structure
     */
    public ReceiptRequest(Context ctx, ReceiptInput receiptInput) {
        super(ctx, BackendManager.getInstance().getRequestReceiptUrl(), GsonProvider.getGson().toJson(receiptInput));
    }

    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public void prepareRequest() {
        try {
            super.prepareRequest();
        } catch (MessageException e) {
            logAuthFailure();
        }
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        // Gson maps the body onto ReceiptResponse, and fields missing from the JSON keep their
        // default values.
        return GsonProvider.getGson().fromJson(response.getBody(), ReceiptResponse.class);
    }

}
