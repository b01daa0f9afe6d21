/*
 * Callback target for a SignInSession, built from a context, a handler and client settings; it
 * takes its scopes from the settings and uses the shared default client builder. g starts the
 * session's connection with this object as the callback, a connection failure is forwarded to
 * callbacks, and a suspension disconnects the session. The constructor sets neither callbacks nor
 * client, so both must be assigned before g runs or any callback arrives.
 */
package apiclient.internal;

import android.content.Context;
import android.os.Handler;

import callbacks.SignInCallbackBase;

import clientapi.ClientBuilder;

import com.google.android.gms.common.ConnectionResult;

import signin.SignInDefaults;
import signin.SignInSession;

import java.util.Set;

public final class SignInClient extends SignInCallbackBase implements com.google.android.gms.common.api.h,
        com.google.android.gms.common.api.i_2 {
    public static final ClientBuilder DEFAULT_FACTORY = SignInDefaults.CLIENT_BUILDER;
    public DepartureLazyContent callbacks;
    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.internal.j_2 settings;
    public SignInSession client;
    public final ClientBuilder clientFactory;
    public final Set scopes;

    public SignInClient(Context context, Handler handler, com.google.android.gms.common.internal.j_2 clientSettings) {
        this.context = context;
        this.handler = handler;
        this.settings = clientSettings;
        this.scopes = clientSettings.b;
        this.clientFactory = DEFAULT_FACTORY;
    }

    @Override
    public final void g() {
        this.client.startConnect(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.callbacks.onConnectionFailed(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.client.disconnect();
    }
}
