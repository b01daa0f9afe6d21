package app.http;

import de.rendavia.mticket.request.b_2;

/**
 * Pairs the parsed data with its response; the response is required, the data may be null.
 */
public final class TaskResult {
    public final Object data;
    public final b_2 response;

    public TaskResult(Object t, b_2 httpResponse) {
        if (httpResponse != null) {
            this.response = httpResponse;
            this.data = t;
            return;
        }
        throw new NullPointerException("response == null");
    }
}
