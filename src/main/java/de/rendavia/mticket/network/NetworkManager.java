package de.rendavia.mticket.network;

import android.content.Context;

/**
 * The shop's network state for the process: the application context its cookie store keeps the
 * cookies in. The shop activity initializes it before any request.
 */
public final class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private Context context;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
