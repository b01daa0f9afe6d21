package internal.core.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import de.talnolor.data.TalnolorDataTypes;
import internal.core.ui.view.HttpProviders;

/**
 * A plain HTTP request for a resource (an image, a feed): its body, or an IOException for a
 * failed connection or an answer other than 2xx.
 */
public class HttpRequest {

    public static final int TIMEOUT_MILLIS = 15000;

    public final TalnolorDataTypes.HttpMethod method;
    public final String url;
    /** whether an answer the HTTP cache holds may be taken */
    public boolean useCache;

    public HttpRequest(TalnolorDataTypes.HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public byte[] execute(Context context, HttpProviders provider) throws IOException {
        HttpURLConnection connection = provider.open(context, url);
        try {
            connection.setRequestMethod(method.name());
            connection.setUseCaches(useCache);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
