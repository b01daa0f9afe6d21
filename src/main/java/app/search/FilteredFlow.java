/*
 * A Flow stage that collects the wrapped flow through a PlaceQueryFilter holding the downstream
 * collector, the favorites flag and the query, with classId choosing the filter's mode. Each
 * collect builds its own filter, and no work is done before collect is called.
 */
package app.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
    public final int classId;
    public final boolean includeFavorites;
    public final String query;
    public final Flow switchFlow;

    public FilteredFlow(Flow switchFlow, boolean includeFavorites, String query, int classId) {
        this.classId = classId;
        this.switchFlow = switchFlow;
        this.includeFavorites = includeFavorites;
        this.query = query;
    }

    @Override  // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Only 0 selects mode 0; every other value, such as 1 or 7, falls to the default and
        // selects mode 1.
        switch (this.classId) {
            case 0: {
                Object outcome = this.switchFlow.collect(new PlaceQueryFilter(collector, this.includeFavorites, this.query, 0), continuation);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
            default: {
                Object outcome = this.switchFlow.collect(new PlaceQueryFilter(collector, this.includeFavorites, this.query, 1), continuation);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
        }
    }
}
