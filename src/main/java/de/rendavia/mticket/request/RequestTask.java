/*
 * Runs a BaseHttpRequest on an HttpRequestTask and turns its callbacks into main-thread calls.
 * onSuccess(TaskResult) sorts the result by status: 200 with data goes to onSuccess(T), 204 sends
 * null, and any other code goes to onError and then handleResult. onError sends a 401 to the auth
 * handler when there is one, and everything else to the error listener. task is cleared on
 * success, failure and cancel, so the object can run again after a request ends, but never after
 * cancel.
 */
package de.rendavia.mticket.request;

import android.os.AsyncTask;

import androidx.annotation.MainThread;

import app.network.CompletionListener;
import de.rendavia.mticket.Cancelable;
import app.http.HttpRequestTask;
import app.http.ResponseListener;
import app.http.TaskResult;

import java.net.HttpURLConnection;

public abstract class RequestTask<T> implements ResponseListener, Cancelable {

    /**
     * May be null, as with the single-argument constructor, and then a 401 goes to the error
     * listener like any other error.
     */
    private final CompletionListener authHandler;
    protected ResponseHandler<T> responseHandler = null;
    private boolean cancelled = false;
    private HttpRequestTask task;
    private ErrorListener errorListener;

    /**
     * constructor with no authentication handler.
     */
    public RequestTask(ErrorListener errorListener) {
        this(null, errorListener);
    }

    public RequestTask(CompletionListener authHandler, ErrorListener errorListener) {
        this.authHandler = authHandler;
        this.errorListener = errorListener;
    }

    public boolean isRunning() {
        if (task == null) return false;
        // After cancel or completion task is null, so this returns false.
        return task.getStatus() != AsyncTask.Status.FINISHED;
    }

    public RequestTask<T> execute(BaseHttpRequest<?> request) {
        // task is non-null only while a request is in flight, because each completion path resets
        // it.
        if (task != null) {
            throw new IllegalStateException("A request is already running");
        }

        if (cancelled) {
            throw new IllegalStateException("Task is cancelled");
        }

        HttpRequestTask newTask = new HttpRequestTask(this);
        newTask.execute(request);
        task = newTask;
        return this;
    }

    public RequestTask(final CompletionListener authHandler, final ResponseHandler<T> responseHandler,
            final ErrorListener errorListener) {
        this.authHandler = authHandler;
        this.responseHandler = responseHandler;
        this.errorListener = errorListener;
    }

    @MainThread
    public void onPreExecute() {
    }

    @Override
    public void cancel() {
        cancelled = true;

        // onFinish is called only when a task was actually running.
        if (task == null) {
            return;
        }

        task.cancel(true);
        task = null;

        onFinish();
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    @MainThread
    public final void onSuccess(TaskResult taskResult) {
        // A result that arrives after cancel is dropped without calling onFinish or any handler.
        if (cancelled) {
            return;
        }

        task = null;
        // onFinish runs before the result is dispatched.
        onFinish();

        HttpResponse response = taskResult.response;

        boolean statusok;
        switch (response.getStatus().getStatusCode()) {
            case HttpResponseStatus.OK:
                statusok = true;
                break;
            case HttpURLConnection.HTTP_NO_CONTENT:
                statusok = false;
                break;
            default:
                onError(response);
                statusok = false;
        }

        if (statusok) {
            if (taskResult.data != null) {
                onSuccess((T) taskResult.data);
            } else {
                // A 200 without parsed data still reaches handleResult, and the error listener
                // then gets UNKNOWN_ERROR.
                handleResult(taskResult);
                if (errorListener != null)
                    errorListener.onError(new HttpResponseStatus(HttpResponseStatus.UNKNOWN_ERROR));
            }
        } else if (taskResult.response.getStatus().getStatusCode() == HttpURLConnection.HTTP_NO_CONTENT) {
            // A 204 is treated as success with null data.
            onSuccess((T) null);
        } else {
            // Reached for every status other than 200 and 204, after onError has already run.
            handleResult(taskResult);
        }
    }

    @MainThread
    public void handleResult(final TaskResult result) {
    }

    @MainThread
    public abstract void onSuccess(T data);

    @Override
    @MainThread
    public final void onFailure() {
        if (cancelled) {
            return;
        }

        task = null;
        onFinish();

        // After a failure, onPreExecute is called; it does nothing unless a subclass overrides it.
        onPreExecute();
    }

    @MainThread
    public void onError(final HttpResponse response) {
        if (authHandler != null && response.getStatus().getStatusCode() == HttpResponseStatus.UNAUTHORIZED) {
            // A 401 goes only to the auth handler; the error listener is not told.
            authHandler.onComplete();
        } else {
            if (errorListener != null) {
                errorListener.onError(response.getStatus());
            }
        }
    }

    @MainThread
    public void onFinish() {
    }
}
