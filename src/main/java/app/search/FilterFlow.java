/*
 * A cold Flow stage: collecting it collects the upstream into a StationFilterCollector that wraps
 * the downstream collector together with the place type and the favorites and smex flags. Each
 * collection builds a new wrapper, and nothing runs before collect is called.
 */
package app.search;

import app.places.PlaceType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilterFlow implements Flow {
    public final Flow upstream;
    public final boolean includeSmex;
    public final PlaceType sourceFlow;
    public final boolean includeFavorites;

    public FilterFlow(SwitchFlow upstream, PlaceType sourceFlow, boolean includeFavorites, boolean includeSmex) {
        this.upstream = upstream;
        this.sourceFlow = sourceFlow;
        this.includeFavorites = includeFavorites;
        this.includeSmex = includeSmex;
    }

    @Override  // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object outcome = this.upstream.collect(new StationFilterCollector(collector, this.sourceFlow, this.includeFavorites, this.includeSmex), continuation);
        // COROUTINE_SUSPENDED must go back unchanged so the caller suspends; any finished result
        // becomes Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
