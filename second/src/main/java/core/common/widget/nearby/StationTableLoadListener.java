package core.common.widget.nearby;

import androidx.annotation.Nullable;

import core.common.data.StationTable;
import core.common.data.request.RequestError;
import core.common.data.request.stationtable.StationTableRequest;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for a departure board: {@link #latch} opens when it arrived ({@link #result}) or failed
 * ({@link #error}); the result or error is passed on to the next listener, if any.
 */
public class StationTableLoadListener implements StationTableRequest.Listener {

    public final CountDownLatch latch = new CountDownLatch(1);
    @Nullable
    public final StationTableRequest.Listener next;
    public volatile StationTable result;
    public volatile RequestError error;

    public StationTableLoadListener(@Nullable StationTableRequest.Listener next) {
        this.next = next;
    }

    @Override
    public void onResult(StationTable table) {
        result = table;
        if (next != null) {
            next.onResult(table);
        }
        latch.countDown();
    }

    @Override
    public void onError(RequestError requestError) {
        error = requestError;
        if (next != null) {
            next.onError(requestError);
        }
        latch.countDown();
    }
}
