package internal.core.ui.view;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import app.core.net.ConnectionFactory;

/**
 * Where the app's plain HTTP requests (images, feeds) get their connections.
 */
public enum HttpProviders {
    /** the app's own connections, with its user agent */
    DEFAULT;

    public HttpURLConnection open(Context context, String url) throws IOException {
        URLConnection connection = ConnectionFactory.openConnection(context, url);
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Not an HTTP URL: " + url);
        }
        return (HttpURLConnection) connection;
    }
}
