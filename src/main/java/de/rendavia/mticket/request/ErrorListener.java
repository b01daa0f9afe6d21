package de.rendavia.mticket.request;

/**
 * Receives the status of a request that failed.
 */
public interface ErrorListener {
    void onError(HttpResponseStatus status);
}
