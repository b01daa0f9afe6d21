package de.rendavia.mticket.request;

/**
 * How a request ended: its status (200 when it succeeded).
 */
public class RequestError {

    private final HttpResponseStatus status;

    public RequestError(HttpResponseStatus status) {
        this.status = status;
    }

    public HttpResponseStatus getStatus() {
        return status;
    }
}
