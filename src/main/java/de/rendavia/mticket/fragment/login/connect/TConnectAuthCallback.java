/*
 * Request callback that, on success, saves the returned access and refresh tokens, user id and
 * session timeout as the current session and then hands the access token to the result listener. A
 * null response is logged and thrown as an IllegalArgumentException instead of reaching the
 * listener. Errors go to the ErrorListener passed to the base task.
 */
package de.rendavia.mticket.fragment.login.connect;

import android.content.Context;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.tconnect.TConnectProfileResponse;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.session.SessionManager;

public final class TConnectAuthCallback extends RequestTask {

    final Context context;
    final TConnectResultListener resultListener;

    public TConnectAuthCallback(final Context context, final TConnectResultListener resultListener, final ErrorListener errorListener) {
        super(errorListener);
        this.context = context;
        this.resultListener = resultListener;
    }

    @Override
    public void onSuccess(final Object obj) {
        final TConnectProfileResponse response = (TConnectProfileResponse) obj;

        if (response == null) {
            LogCat.e("TConnectHandler", "TConnectAuthResponse == null");
            throw new IllegalArgumentException("kotlin.Unit");
        } else {
            // The session is stored before the listener runs, so the listener can read it when it
            // gets the token.
            SessionManager.saveSession(this.context, response.getAccessToken(), response.getRefreshToken(), response.getUserId(), response.getSessionTimeout());

            this.resultListener.onAccessToken(response.getAccessToken());
        }
    }

    @Override
    public void onFinish() {
        this.resultListener.getClass();
    }
}
