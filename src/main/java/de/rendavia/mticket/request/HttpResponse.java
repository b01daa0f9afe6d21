/*
 * Holds the status, headers and body of one HTTP exchange and can be passed through a Parcel. It
 * is built in three ways: from an open connection, from parts, or from a Throwable. The connection
 * and parts paths both end in parseErrorMessage. For a status other than 200 with a JSON body,
 * that method copies a string "message" field into the status as the server message. The Throwable
 * path copies the response held by an HttpResponseException, or maps the exception type to one of
 * the custom status codes and attaches the exception.
 */
package de.rendavia.mticket.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.exception.InvalidSignatureException;
import de.rendavia.mticket.network.HttpHeaders;
import de.rendavia.mticket.network.StreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class HttpResponse implements Parcelable {

    private HttpResponseStatus status;
    private HttpHeaders headers;
    private String body;

    public HttpResponse(Throwable e) {
        if (e instanceof HttpResponseException) {
            status = ((HttpResponseException) e).getResponse().getStatus();
            // Only this branch sets headers and body; for every other Throwable both stay null.
            headers = ((HttpResponseException) e).getResponse().getHeaders();
            body = ((HttpResponseException) e).getResponse().getBody();
        } else {
            // Both SocketTimeoutException and SSLException map to NETWORK_SOCKET_TIMEOUT. A type
            // not listed here maps to UNKNOWN_ERROR.
            if (e instanceof ConnectException) {
                status = new HttpResponseStatus(HttpResponseStatus.NETWORK_CONNECTION_TIMEOUT);
            } else if (e instanceof SocketTimeoutException) {
                status = new HttpResponseStatus(HttpResponseStatus.NETWORK_SOCKET_TIMEOUT);
            } else if (e instanceof SSLException) {
                status = new HttpResponseStatus(HttpResponseStatus.NETWORK_SOCKET_TIMEOUT);
            } else if (e instanceof InvalidSignatureException) {
                status = new HttpResponseStatus(HttpResponseStatus.INVALID_SIGNATURE);
            } else if (e instanceof UnknownHostException) {
                status = new HttpResponseStatus(HttpResponseStatus.NETWORK_UNREACHABLE);
            } else {
                status = new HttpResponseStatus(HttpResponseStatus.UNKNOWN_ERROR);
            }
            // Keeping the exception lets callers show its message through hasExceptionMessage and
            // getExceptionMessage.
            status.setException(e);
        }
    }

    public HttpResponse(HttpResponseStatus status, HttpHeaders headers, String body) {
        this.status = status;
        this.headers = headers;
        // This call also stores the body.
        parseErrorMessage(body);
    }

    public HttpResponse(HttpURLConnection urlConnection) throws IOException {
        readStatus(urlConnection);
        readHeaders(urlConnection);

        String responseText = null;
        InputStream responseIs = null;
        try {
            // Codes of 400 and above are read from the error stream, because HttpURLConnection's
            // getInputStream throws for error statuses.
            if (status.getStatusCode() < 400) {
                responseIs = urlConnection.getInputStream();
            } else {
                responseIs = urlConnection.getErrorStream();
            }
            responseText = StreamReader.readString(responseIs);
        } catch (IOException e) {
            // A read failure of an error body is only logged; body stays null and the status remains as read.
            LogCat.stackTrace("BaseHttpResponse", e.getClass().getSimpleName() + " while reading input stream. " + e.getMessage(), e);
            if (status.getStatusCode() < 400) {
                // For a success status a failed read is fatal and reaches the caller of the
                // constructor.
                throw e;
            }
        } finally {
            if (responseIs != null) {
                try {
                    responseIs.close();
                } catch (IOException e) {
                    LogCat.stackTrace("BaseHttpResponse", e);
                }
            }
        }

        parseErrorMessage(responseText);
    }

    private void parseErrorMessage(String body) {
        this.body = body;

        // A 200 keeps the default empty server message. Every other code overwrites it, with null
        // when nothing is found.
        if (status.getStatusCode() != HttpURLConnection.HTTP_OK) {
            String message = null;

            String contentType = getHeader("Content-Type");
            // All of these must hold: the body is non-empty, the header is present, and the
            // content type starts with application/json. For example, {"message":"Sold out"} gives
            // the server message "Sold out", while {"message":5} or a top-level array gives null.
            if (this.body != null && this.body.length() > 0 && contentType != null && contentType.startsWith("application/json")) {
                try {
                    JsonElement jsonElement = new JsonParser().parse(this.body);
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        if (jsonObject.has("message")) {
                            JsonElement jsonMessage = jsonObject.get("message");

                            if (jsonMessage.isJsonPrimitive()) {
                                JsonPrimitive value = (JsonPrimitive) jsonMessage;
                                if (value.isString()) {
                                    message = value.getAsString();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Malformed JSON is only logged and leaves message null.
                    LogCat.stackTrace("BaseHttpResponse", "getErrorMessageFromServer() parsing of json body failed", ex);
                }
            }

            status.setServerMessage(message);

            if (status.hasServerMessage()) {
                LogCat.w("BaseHttpResponse", "Server responds with: " + status.getServerMessage());
            }
        }
    }

    private void readHeaders(HttpURLConnection urlConnection) {
        headers = new HttpHeaders(urlConnection.getHeaderFields());
    }

    private void readStatus(HttpURLConnection urlConnection) throws IOException {
        status = new HttpResponseStatus(urlConnection);
    }

    public String getBody() {
        return body;
    }

    @NonNull
    public HttpResponseStatus getStatus() {
        return status;
    }

    public String getHeader(String headerName) {
        // Returns null both when there are no headers, as after the Throwable constructor, and
        // when the name is absent.
        if (headers != null && headers.has(headerName)) {
            return headers.get(headerName);
        }

        return null;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of status, headers bundle and body must match the reads in the Parcel
        // constructor.
        dest.writeParcelable(status, 0);
        // Headers are null for non-HTTP failures from the Throwable constructor; an empty bundle
        // is written then.
        dest.writeBundle(headers != null ? headers.toBundle() : new Bundle());
        dest.writeString(body);
    }

    private HttpResponse(Parcel in) {
        this.status = in.readParcelable(HttpResponseStatus.class.getClassLoader());
        // The bundle is always wrapped, so headers are non-null after a round trip even if they
        // were null before.
        this.headers = new HttpHeaders(in.readBundle(HttpResponse.class.getClassLoader()));
        this.body = in.readString();

    }

    public static final Parcelable.Creator<HttpResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public HttpResponse createFromParcel(Parcel in) {
            return new HttpResponse(in);
        }

        @Override
        public HttpResponse[] newArray(int size) {
            return new HttpResponse[size];
        }
    };
}
