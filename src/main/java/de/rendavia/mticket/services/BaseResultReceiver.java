package de.rendavia.mticket.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import de.rendavia.mticket.request.HttpResponseStatus;

/**
 * Receives the results of the library's background syncs on the handler's thread; errors carry the
 * request's status under "status".
 */
public abstract class BaseResultReceiver extends ResultReceiver {

    public static final String KEY_STATUS = "status";

    public BaseResultReceiver(Handler handler) {
        super(handler);
    }

    /**
     * The status of a failed result; UNKNOWN_ERROR when it carries none.
     */
    public HttpResponseStatus convertResultDataToHttpResponseStatus(Bundle resultData) {
        HttpResponseStatus status = resultData == null ? null : resultData.<HttpResponseStatus>getParcelable(KEY_STATUS);
        return status != null ? status : new HttpResponseStatus(HttpResponseStatus.UNKNOWN_ERROR);
    }

    /**
     * A result bundle with the status of an error.
     */
    public static Bundle statusBundle(HttpResponseStatus status) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_STATUS, status);
        return bundle;
    }
}
