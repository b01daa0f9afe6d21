package listener;

import de.rendavia.mticket.request.HttpResponseStatus;

/**
 * A screen that shows what went wrong with one of its shop requests.
 */
public interface HttpErrorListener {
    void onHttpError(HttpResponseStatus status);
}
