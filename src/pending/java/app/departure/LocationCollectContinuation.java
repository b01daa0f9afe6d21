/*
 * Continuation for FavoriteEventCollector.emit that holds that call's result, step counters,
 * coordinate, location and collector between suspensions. On resume it stores the incoming value,
 * sets the top bit of index and calls emit again with itself, so emit continues from the state
 * kept in these fields.
 */
package app.departure;

import analytics.FavoriteEventCollector;
import de.zenbetro.info.repositories.repository.location.Coordinate;
import kotlinx.coroutines.flow.FlowCollector;
import location.LocationFix;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LocationCollectContinuation extends ContinuationImpl {
    public Object result;
    public int index;
    public int step;
    public Coordinate coordinate;
    public LocationFix currentLocation;
    public FlowCollector locationFlow;
    public final FavoriteEventCollector flow;

    public LocationCollectContinuation(FavoriteEventCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flags the continuation as resumed before re-entering emit.
        this.index |= 0x80000000;
        return flow.emit(null, this);
    }
}
