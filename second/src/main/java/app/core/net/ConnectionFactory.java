/*
 * Opens a connection for a URL string and sets its User-Agent header from AppFlags.getUserAgent;
 * callers still configure and connect it themselves.
 */
package app.core.net;

import android.content.Context;

import app.core.util.AppFlags;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens the app's HTTP connections, identified by the app's user agent.
 */
public final class ConnectionFactory {

    private ConnectionFactory() {
    }

    public static URLConnection openConnection(Context context, String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", AppFlags.getUserAgent(context));
        return connection;
    }
}
