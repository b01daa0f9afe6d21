package de.rendavia.mticket.request;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.exception.MessageException;
import de.rendavia.mticket.session.SessionManager;

import java.net.URL;

/**
 * A call of the shop's mobile service: a JSON POST that names the app's client and application
 * key (X-TICKeos-Client, X-TICKeos-Application-Key) and, where the request needs the user's
 * session, sends its key (X-TICKeos-Session). A request that needs a session when there is none
 * fails before it is sent, with a MessageException. A 401 ends the stored session (auto logout)
 * unless that is switched off for the request.
 */
public abstract class BaseRequest extends PostHttpRequest<Object> {

    private boolean autoLogout = true;

    public BaseRequest(Context context, URL url) {
        this(context, url, "{}");
    }

    public BaseRequest(Context context, URL url, String jsonBody) {
        super(context, url, jsonBody, "application/json; charset=utf-8");
    }

    /**
     * The request is sent with the user's session.
     */
    public boolean requiresSession() {
        return false;
    }

    /**
     * The request cannot be answered without a session.
     */
    public boolean needsSession() {
        return requiresSession();
    }

    /**
     * Whether sending the request again may succeed after this error.
     */
    public boolean isRetryable(String errorCode, String message) {
        return true;
    }

    public void setAutoLogout(boolean autoLogout) {
        this.autoLogout = autoLogout;
    }

    @Override
    public boolean shouldPrepare() {
        return true;
    }

    @Override
    public void prepareRequest() throws MessageException {
        Backend backend = BackendManager.getBackend();
        if (backend != null) {
            if (backend.getClientName() != null) {
                connection.setRequestProperty("X-TICKeos-Client", backend.getClientName());
            }
            if (backend.getApplicationKey() != null) {
                connection.setRequestProperty("X-TICKeos-Application-Key", backend.getApplicationKey());
            }
        }
        if (requiresSession() || needsSession()) {
            String session = SessionManager.getSessionKey(getContext());
            if (session == null) {
                throw new MessageException("The request needs a session and there is none");
            }
            connection.setRequestProperty("X-TICKeos-Session", session);
        }
    }

    /**
     * The request was sent without the session it asks for (the shop will refuse it).
     */
    public void logAuthFailure() {
        LogCat.w(getClass().getSimpleName(), "sent without a session");
    }

    @Override
    public void checkResponse(HttpResponse response) throws HttpResponseException {
        if (response.getStatus().getStatusCode() == HttpResponseStatus.UNAUTHORIZED && autoLogout
                && SessionManager.hasSession(getContext())) {
            SessionManager.clearSession(getContext(), false);
        }
        super.checkResponse(response);
    }
}
