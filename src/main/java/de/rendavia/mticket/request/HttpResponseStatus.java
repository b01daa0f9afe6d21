package de.rendavia.mticket.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import de.rendavia.mticket.model.error.ErrorDialog;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Result of one HTTP request: either a real HTTP status from the backend or one of the negative or
 * small custom codes below, plus optional status text, server message, exception and error dialog.
 */
public class HttpResponseStatus implements Parcelable
{
    private static final String TAG = "HttpResponseStatus";

    /*
     * start mTicket Status Codes from the mobileshop-backend
     */

    public static final int OK = 200;
    public static final int UNAUTHORIZED = 401;     // indicates, that the user has to re-enter the authentication credentials
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;        // requested uri was not found
    public static final int OUTDATED_APP_VERSION = 409;
    public static final int OUTDATED_OS_VERSION = 410;
    public static final int INTERNAL_SERVER_ERROR = 500;    // something wrong with the backend
    public static final int SYSTEM_MAINTENANCE = 503;   // backend in maintenance mode
    public static final int BAD_REQUEST = 400;

    /*
     * end mTicket Status Codes from the mobileshop-backend
     */

    /*
     * start custom status codes which represent different mTicket status representations
     */

    /**
     * unknown error occured
     */
    public static final int UNKNOWN_ERROR = -1;
    /**
     * a status code representation for an occured UnknownHostException.
     */
    public static final int NETWORK_UNREACHABLE = 0;
    /**
     * A request was started and the client connected to the internet,
     * but the timeout occured, because the connection was not build.
     */
    public static final int NETWORK_CONNECTION_TIMEOUT = 2;
    /**
     * the socket is not connected properly after a established connection.
     * The data tranfer can not take place.
     */
    public static final int NETWORK_SOCKET_TIMEOUT = 3;
    /**
     * the client is not connected to the internet
     */
    public static final int NETWORK_NO_INTERNET = 4;

    /**
     * exception while checking hashes and signatures
     */
    public static final int INVALID_SIGNATURE = 5;

    /**
     * The user has to login, with username and password.
     * Session is not created or invalidated.
     */
    public static final int NO_USER_LOGGED_IN = -2;


    /*
     * end custom status codes which represent different mTicket status representations
     */

    private int status_code;
    /**
     * Starts empty, but the HttpURLConnection constructor copies getResponseMessage() in
     * unchecked, so this may become null.
     */
    private String status_code_msg = "";
    private ErrorDialog mErrorDialog;

    public ErrorDialog getErrorDialog() {
        return mErrorDialog;
    }

    public int getStatusCode() {
        return status_code;
    }

    public String getStatusCodeMessage() {
        return status_code_msg;
    }

    /**
     * Value 1 sits among the custom codes; no constructor here assigns it.
     */
    @Deprecated
    public static final int NETWORK_NO_HTTP_RESPONSE = 1;

    private String server_message = "";
    private Throwable exception;

    public void setException(final Throwable e) {
        exception = e;
    }

    public boolean hasException() {
        return exception != null;
    }

    public boolean hasExceptionMessage() {
        // Counts only when the message has at least one visible character, so a blank or
        // whitespace-only exception message is treated as absent.
        return hasException() && exception.getMessage() != null && TextUtils.isGraphic(exception.getMessage());
    }

    public String getExceptionMessage() {
        return exception.getMessage();
    }

    public Throwable getException() {
        return exception;
    }

    public void setServerMessage(final String message) {
        server_message = message;
    }

    public boolean hasServerMessage() {
        // Same rule as hasExceptionMessage: null, empty or whitespace-only server messages count
        // as none.
        return server_message != null && TextUtils.isGraphic(server_message);
    }

    public String getServerMessage() {
        return server_message;
    }

    public void setStatusCodeMessage(String statusCodeMessage) {
        status_code_msg = statusCodeMessage;
    }

    public void setStatusCode(int statusCode) {
        status_code = statusCode;
    }

    public void setErrorDialog(ErrorDialog errorDialog) {
        this.mErrorDialog = errorDialog;
    }

    /**
     * used for uninitialized errors e.g. when a status code was not set, yet
     */
    public HttpResponseStatus() {
        // A fresh status reads as UNKNOWN_ERROR (-1) until a real code is set, so forgetting to
        // set one never looks like success.
        setStatusCode(UNKNOWN_ERROR);
    }

    public HttpResponseStatus(final int statusCode) {
        setStatusCode(statusCode);
    }

    public HttpResponseStatus(final HttpURLConnection urlConnection) throws IOException {
        // getResponseCode() performs the request if it has not yet run and may throw IOException,
        // which the caller must handle.
        setStatusCode(urlConnection.getResponseCode());
        setStatusCodeMessage(urlConnection.getResponseMessage());
    }

    private HttpResponseStatus(Parcel source) {
        // Reads must mirror writeToParcel exactly: int, string, string, serializable, parcelable.
        // Reordering either side corrupts unparcelling.
        status_code = source.readInt();
        status_code_msg = source.readString();
        server_message = source.readString();
        // The exception travels through Java serialization, so only Throwables whose causes and
        // fields are serializable survive the trip.
        exception = (Throwable) source.readSerializable();
        mErrorDialog = source.readParcelable(ErrorDialog.class.getClassLoader());
    }

    @Override
    public String toString() {
        String ret = TAG + "{status_code = " + status_code;
        ret += ", status_code_msg = " + status_code_msg;

        if (hasServerMessage()) {
            ret += ", server_message = " + server_message;
        }

        if (hasException()) {
            ret += ", exception = " + exception.getClass().getSimpleName() + ": " + exception.getMessage();
        }

        ret += "}";

        return ret;
    }

    public static final Parcelable.Creator<HttpResponseStatus> CREATOR = new Parcelable.Creator<HttpResponseStatus>() {

        @Override
        public HttpResponseStatus createFromParcel(Parcel source) {
            return new HttpResponseStatus(source);
        }

        @Override
        public HttpResponseStatus[] newArray(int size) {
            return new HttpResponseStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format read by the private Parcel constructor.
        dest.writeInt(status_code);
        dest.writeString(status_code_msg);
        dest.writeString(server_message);
        dest.writeSerializable(exception);
        dest.writeParcelable(mErrorDialog, flags);
    }

}
