/*
 * Pairs a request's result, which may be null, with its HttpResponse. The constructor throws
 * NullPointerException on a null response, so every instance carries one.
 */
package app.http;

import de.rendavia.mticket.request.HttpResponse;

public final class TaskResult {
    public final Object data;
    public final HttpResponse response;

    public TaskResult(Object t, HttpResponse httpResponse) {
        if (httpResponse != null) {
            this.response = httpResponse;
            this.data = t;
            return;
        }
        throw new NullPointerException("response == null");
    }
}
