/*
 * Sends a POST request whose body and content type are set through setBody, either from the
 * constructor or later. configureConnection turns on output so that execute can write the body.
 * Only a 200 status passes checkResponse; every other status throws.
 */
package de.rendavia.mticket.request;

import android.content.Context;

import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.exception.InvalidSignatureException;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public abstract class PostHttpRequest<T> extends BaseHttpRequest<T>
{
    public PostHttpRequest(Context context, URL url)
    {
        super(context, url);
    }

    public PostHttpRequest(Context context, URL url, String request, String contentType)
    {
        super(context, url);

        setBody(request, contentType);
    }

    /**
     * Must run before execute, because HttpURLConnection rejects request properties once
     * connected. A null request throws NullPointerException.
     */
    public void setBody(String request, String contentType)
    {
        connection.setRequestProperty("Content-Type", contentType);
        // The length counts request.getBytes() in the platform default charset; for example "abc"
        // gives 3.
        connection.setRequestProperty("Content-Length", String.valueOf(request.getBytes().length));
        super.requestBody = request;
    }

    @Override
    public void configureConnection(HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkResponse(HttpResponse response) throws HttpResponseException {
        switch (response.getStatus().getStatusCode()) {
            // Any code other than 200, including other 2xx codes, is rejected.
            case HttpURLConnection.HTTP_OK:
                break;
            default:
                throw new HttpResponseException(response);
        }
    }

    @Override
    public void onBeforeRequest() {

    }

    @Override
    public void verifySignature(HttpResponse response) throws InvalidSignatureException {
    }

}
