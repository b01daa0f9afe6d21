package loader;

import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestError;
import de.rendavia.mticket.request.RequestTask;

/**
 * Runs a shop request for a form screen and hands it the result in one callback, success and
 * error alike (the status tells which).
 */
public class AsyncLoader<T> {

    /** Gets the result on the main thread; a 401 goes to onAuthRequired instead. */
    public interface LoadCallback<T> {
        void onLoaded(LoadResult<T> result);

        void onAuthRequired();
    }

    private final LoadCallback<T> callback;

    public AsyncLoader(LoadCallback<T> callback) {
        this.callback = callback;
    }

    public void execute(BaseHttpRequest<?> request) {
        new RequestTask<T>(callback::onAuthRequired, status -> callback.onLoaded(new LoadResult<T>(null, new RequestError(status)))) {
            @Override
            public void onSuccess(T data) {
                callback.onLoaded(new LoadResult<>(data, new RequestError(new HttpResponseStatus(HttpResponseStatus.OK))));
            }
        }.execute(request);
    }
}
