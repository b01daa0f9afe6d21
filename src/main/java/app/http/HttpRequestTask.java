/*
 * Runs one request in an AsyncTask. doInBackground executes it and packs the returned value and
 * the last response into a TaskResult. onPostExecute then routes that result to the listener.
 * Throwables caught during execution do not propagate. They become a TaskResult with no data and a
 * response built from the throwable.
 */
package app.http;

import android.os.AsyncTask;

import de.rendavia.mticket.Cancelable;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.WrappedException;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Runs one BaseHttpRequest off the main thread and reports the result to the listener on the main
 * thread.
 */
public final class HttpRequestTask extends AsyncTask implements Cancelable {
    public final ResponseListener listener;

    public HttpRequestTask(ResponseListener responseListener) {
        if (responseListener != null) {
            this.listener = responseListener;
        } else {
            throw new NullPointerException("listener == null");
        }
    }

    public final void onPostExecute(Object obj) {
        TaskResult taskResult = (TaskResult) obj;
        // A cancelled task reports nothing. A null result, which comes from cancellation after the
        // request ran, also reports nothing.
        if (!isCancelled() && taskResult != null) {
            // Only a WrappedException counts as failure. Any other exception stored in the
            // response still reaches onSuccess.
            if (taskResult.response.getStatus().getException() instanceof WrappedException) {
                this.listener.onFailure();
            } else {
                this.listener.onSuccess(taskResult);
            }
        }
    }

    public final void cancel() {
        // Passing true lets AsyncTask interrupt the background thread while the request is still
        // running.
        super.cancel(true);
    }

    public final Object doInBackground(Object[] objArr) {
        // Only the first parameter is read, and it must be a BaseHttpRequest, otherwise the cast
        // throws.
        BaseHttpRequest baseHttpRequest = (BaseHttpRequest) objArr[0];
        try {
            Object execute = baseHttpRequest.execute();
            if (!isCancelled()) {
                return new TaskResult(execute, baseHttpRequest.getLastResponse());
            }
            // When cancelled after the request finished, disconnect() is called on it and null is returned,
            // so no callback fires.
            baseHttpRequest.disconnect();
            return null;
        } catch (Exception e2) {
            LogCat.stackTrace("HttpRequestTask", e2.getClass().getSimpleName() + ": " + e2.getMessage(), e2);
            return new TaskResult(null, new HttpResponse(e2));
        } catch (OutOfMemoryError e3) {
            LogCat.stackTrace("HttpRequestTask", e3);
            return new TaskResult(null, new HttpResponse(e3));
        }
    }
}
