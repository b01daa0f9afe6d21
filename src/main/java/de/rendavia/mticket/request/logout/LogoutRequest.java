/*
 * Sends the logout call to the backend's logout URL with no request body. It needs a session,
 * ignores the reply body and is not retried on any error.
 */
package de.rendavia.mticket.request.logout;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request logs the user out.
 */
public class LogoutRequest extends BaseRequest {

	public LogoutRequest(Context context) {
		super(context, BackendManager.getInstance().getLogoutUrl());
	}

	@Override
	public Object parseResponse(HttpResponse response) {
		// Returns null whatever the body holds, so a caller gets no data back from logout.
		return null;
	}

	@Override
    public boolean requiresSession() {
		return true;
	}

    @Override
    public boolean isRetryable(String errorcode, String message) {
        // Returns false for every error code and message, null ones included, because neither
        // argument is read.
        return false;
    }
}
