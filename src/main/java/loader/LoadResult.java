package loader;

import de.rendavia.mticket.request.RequestError;

/**
 * What a load ended with (AsyncLoader): the data, and the status the shop answered (200 with the
 * data, else the error).
 */
public class LoadResult<T> {
    public final T data;
    public final RequestError error;

    public LoadResult(T data, RequestError error) {
        this.data = data;
        this.error = error;
    }
}
