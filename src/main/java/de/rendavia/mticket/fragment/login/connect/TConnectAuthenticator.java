/*
 * Starts a connect login. After rejecting null arguments, it wraps the server id and request code
 * in a query, builds a config request from it and runs that request through a
 * TConnectAuthCallback. The method returns nothing; the outcome reaches the caller only through
 * the error listener or the result listener.
 */
package de.rendavia.mticket.fragment.login.connect;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import de.rendavia.mticket.model.tconnect.TConnectQuery;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.tconnect.TConnectConfigRequest;

public final class TConnectAuthenticator {

    public final void authenticate(final String serverId, final String requestCode, final Context context, final ErrorListener errorListener, final TConnectResultListener resultListener) {
        // Each check throws at once if its argument is null, before any request object is built.
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        Intrinsics.checkNotNullParameter(requestCode, "requestCode");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(errorListener, "errorListener");
        Intrinsics.checkNotNullParameter(resultListener, "resultListener");

        final TConnectQuery query = new TConnectQuery(serverId, requestCode);
        final TConnectConfigRequest request = new TConnectConfigRequest(context, query);
        final TConnectAuthCallback callback = new TConnectAuthCallback(context, resultListener, errorListener);

        callback.execute(request);
    }
}
