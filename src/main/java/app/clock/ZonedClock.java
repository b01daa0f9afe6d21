/*
 * Holds a dispatcher provider and a Timestamp that is built lazily from a ServiceProvider over the
 * given context. TimestampSource and FetchTimestampCoroutine read it, and the first read creates
 * it.
 */
package app.clock;

import alarm.ServiceProvider;
import android.content.Context;
import app.dispatchers.DispatcherProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.time.ZoneId;

public final class ZonedClock implements TimestampSource {
    public final DispatcherProvider dispatcherProvider;
    public final Lazy timestamp;

    public ZonedClock(Context context, DispatcherProvider dispatcherProvider, ZoneId zoneId) {
        this.dispatcherProvider = dispatcherProvider;
        this.timestamp = LazyKt.lazy(new ServiceProvider(context, 2));
    }
}
