/*
 * Flow whose collect behavior is chosen by an integer mode. Modes 0 to 2 pass the source through a
 * SearchResultFilterCollector built from the stored extra and payload, with variant 1, 2 or 3. Any
 * other mode combines the source with a second flow using a stored function. collect returns
 * COROUTINE_SUSPENDED when the inner collect suspends, and Unit otherwise.
 */
package station.detail;

import app.flow.transform.PlaceFlow;

import app.search.LocalityNamesFetcher;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import routesearch.SearchResultFilterCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransitCombinedFlow implements Flow {
    public final Flow source;
    public final int mode;
    public final Object extra;
    public final Object payload;

    /**
     * This constructor keeps extra as extra and stores the Serializable as payload. The PlaceFlow
     * constructor swaps the two, storing its List as payload.
     */
    public TransitCombinedFlow(Flow flow2, Object extra, Serializable extra0, int mode) {
        this.mode = mode;
        source = flow2;
        this.extra = extra;
        payload = extra0;
    }

    public TransitCombinedFlow(PlaceFlow flow2, List extra, Object extra0, int mode) {
        this.mode = mode;
        source = flow2;
        payload = extra;
        this.extra = extra0;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int mode = this.mode;
        Flow source = this.source;
        Object payload = this.payload;
        Object extra = this.extra;
        switch (mode) {
            case 0:
                // Mode 0 reads extra as an OffsetDateTime and payload as a List; a mismatched type
                // throws ClassCastException when collect runs, not at construction.
                Object o = source.collect(new SearchResultFilterCollector(collector, (OffsetDateTime) extra, (List) payload, 1), continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            case 1:
                // Modes 1 and 2 both take their List from payload; mode 1 pairs it with a
                // LocalityNamesFetcher and mode 2 with a second List.
                Object o0 = source.collect(new SearchResultFilterCollector(collector, (List) payload, (LocalityNamesFetcher) extra, 2), continuation);
                return o0 == CoroutineSingletons.COROUTINE_SUSPENDED ? o0 : unit;
            case 2:
                Object o1 = source.collect(new SearchResultFilterCollector(collector, (List) payload, (List) extra, 3), continuation);
                return o1 == CoroutineSingletons.COROUTINE_SUSPENDED ? o1 : unit;
            default:
                // In the default mode extra must be a flow and payload must be the combining
                // function, or the casts will throw.
                Object o2 = FlowKt.combine(source, (Flow) extra, (Function3) payload).collect(collector, continuation);
                return o2 == CoroutineSingletons.COROUTINE_SUSPENDED ? o2 : unit;
        }
    }
}
