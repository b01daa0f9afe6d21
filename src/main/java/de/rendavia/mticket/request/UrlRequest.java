package de.rendavia.mticket.request;

import android.content.Context;

import java.net.URL;

/**
 * A request of the shop's REST style services (the customer's storages), whose subclasses choose
 * the HTTP method. A PUT sends its body; GET and DELETE send none.
 */
public abstract class UrlRequest extends BaseRequest {

    /**
     * The HTTP methods of such requests.
     */
    public enum HttpMethod {
        GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE");

        public final String methodName;

        HttpMethod(String methodName) {
            this.methodName = methodName;
        }
    }

    public UrlRequest(Context context, URL url) {
        super(context, url);
        requestBody = null;
    }

    @Override
    public void onBeforeRequest() {
        if (HttpMethod.PUT.methodName.equals(connection.getRequestMethod()) || HttpMethod.POST.methodName.equals(connection.getRequestMethod())) {
            connection.setDoOutput(true);
        }
    }
}
