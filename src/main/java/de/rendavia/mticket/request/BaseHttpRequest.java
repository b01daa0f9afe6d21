/*
 * Runs one HTTP exchange as a template for subclasses. The constructor opens the connection, sets
 * timeouts and common headers, and lets the subclass set the method through configureConnection.
 * Execute then calls the optional prepareRequest, then onBeforeRequest, and sends the body or
 * connects. Next readResponse reads the answer, passes it to checkResponse and verifySignature,
 * and takes the server clock and the session flag from its headers. Last, parseResponse turns the
 * response into the typed result. lastResponse keeps the response from the most recent call that
 * got past readResponse.
 */
package de.rendavia.mticket.request;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.exception.InvalidSignatureException;
import de.rendavia.mticket.exception.MessageException;
import de.rendavia.mticket.network.HttpHeaders;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class BaseHttpRequest<ResponseObject> {

    private final Context context;
    protected URL url;
    protected String requestBody;
    protected HttpURLConnection connection;
    private HttpResponse lastResponse;

    /**
     * Parses the Date header in the English day, date, time and zone format. If the header is
     * missing or cannot be parsed, the local device time is passed on instead, so TimeUtils always
     * gets a value paired with the current elapsed realtime.
     */
    public void syncServerTime(final HttpResponse response) {
        String date = response.getHeader("Date");
        long serverTime = System.currentTimeMillis();
        try {
            serverTime = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH).parse(date).getTime();
        } catch (IllegalArgumentException | NullPointerException | ParseException e) {
            LogCat.stackTrace("BaseHttpResponse", e.getClass().getSimpleName() + " in getServerTimeOffset: " + e.getMessage(), e);
        }
        TimeUtils.setServerTime(context, serverTime, SystemClock.elapsedRealtime());
    }

    /**
     * Reads the stored customer language, passing "en" as the fallback value.
     */
    public static String getAcceptLanguage(final Context context) {
        return SharedPrefsHelper.getString2(context, MobileShopPrefKey.CUSTOMER_LANGUAGE, "en");
    }

    public static String getUserAgent(final Context context) {
        return BackendManager.getInstance().getUserAgent(context);
    }

    /**
     * Configurates the connection with properties.
     */
    public BaseHttpRequest(Context context, URL url) {
        this.context = context;
        this.url = url;

        // disable HTTP keep-alive
        System.setProperty("http.keepAlive", "false");

        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setDoInput(true);
            // Connect timeout is 30 seconds and read timeout is 60 seconds.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(60 * 1000);

            // The subclass hook runs inside the super constructor, so overrides must not depend on
            // their own fields being initialised yet.
            configureConnection(connection);

            int port = url.getPort();
            if (port == -1) {
                port = url.getDefaultPort();
            }

            connection.setRequestProperty("Host", url.getHost() + ":" + port);
            connection.setRequestProperty("Accept-Language", getAcceptLanguage(context));
            connection.setRequestProperty("Accept-Charset", "utf-8");
            connection.setRequestProperty("User-Agent", getUserAgent(getContext()));

        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @WorkerThread
    public ResponseObject execute() throws MessageException, HttpResponseException, InvalidSignatureException, IOException {
        if (shouldPrepare()) {
            prepareRequest();
        }

        onBeforeRequest();

        new HttpHeaders(connection.getRequestProperties());

        // For POST or PUT with a body, getOutputStream connects implicitly. Any other request,
        // including a POST whose body is still null, is connected explicitly.
        if ((connection.getRequestMethod().equals("POST") || connection.getRequestMethod().equals("PUT")) && requestBody != null) {
            OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "utf-8");
            TimeUtils.markRequestStart();
            out.write(requestBody);
            out.close();
        } else {
            TimeUtils.markRequestStart();
            connection.connect();
        }

        // lastResponse changes only if readResponse returns. If it throws, the previous value or
        // null stays.
        lastResponse = readResponse(connection);

        return parseResponse(lastResponse);
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    @WorkerThread
    public HttpResponse readResponse(HttpURLConnection urlConnection) throws HttpResponseException, InvalidSignatureException, IOException {
        // The constructor reads the status, headers and the whole body, so disconnecting right
        // after it loses nothing.
        HttpResponse response = new HttpResponse(urlConnection);
        urlConnection.disconnect();

        // checkResponse may throw, and then the signature check, the clock sync and the session
        // flag are skipped for that response.
        checkResponse(response);
        verifySignature(response);
        syncServerTime(response);

        // KeyValues for the Session
        String isDynamicPerUserContent = response.getHeader("X-Eos-Dynamic-Content-Required");

        // Use this header only if the backend set it.
        if (isDynamicPerUserContent != null) {
            // "1", compared case-insensitively, means true and any other value means false. When
            // the header is absent, the session value is left unchanged.
            boolean isDynamic = "1".equalsIgnoreCase(isDynamicPerUserContent);
            SessionManager.setDynamicContentRequired(context, isDynamic);
        }

        return response;

    }

    public HttpResponse getLastResponse() {
        return lastResponse;
    }

    public Context getContext() { return context; }

    @WorkerThread
    public abstract ResponseObject parseResponse(HttpResponse response);

    /**
     * When true, execute calls prepareRequest before onBeforeRequest.
     */
    public abstract boolean shouldPrepare();

    public abstract void onBeforeRequest();

    public abstract void prepareRequest() throws MessageException;

    /**
     * Throws to reject a status. Returning normally lets readResponse and parseResponse go on with
     * the response.
     */
    public abstract void checkResponse(HttpResponse response) throws HttpResponseException;

    public abstract void verifySignature(HttpResponse response) throws InvalidSignatureException;

    public abstract void configureConnection(HttpURLConnection urlConnection);

}
