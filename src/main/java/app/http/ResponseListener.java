package app.http;

/**
 * Callback for the outcome of one HTTP request task.
 */
public interface ResponseListener {
    /**
     * Called instead of onSuccess when the response carries an exception of type WrappedException.
     */
    void onFailure();

    void onSuccess(TaskResult taskResult);
}
