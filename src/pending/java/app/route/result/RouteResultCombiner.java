/*
 * Combines five route inputs into one nested pair without suspending. invoke builds a new combiner
 * per call, stores the five arguments in its fields and runs invokeSuspend. invokeSuspend packs
 * them as Pair(Triple(routeState, stops, place), Pair(enabled, options)).
 */
package app.route.result;

import app.route.state.RouteState;
import app.route.state.SheetVisibility;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

/**
 * Arity 6 counts the five inputs plus the continuation.
 */
public final class RouteResultCombiner extends SuspendLambda implements Function6 {
    public RouteState routeState;
    public Set stops;
    public Place place;
    public boolean enabled;
    public SheetVisibility options;

    public RouteResultCombiner(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object routeState, Object stops, Object place, Object enabled, Object options, Object continuation) {
        // A fresh instance per call means concurrent invocations never overwrite one another's
        // fields.
        RouteResultCombiner combiner = new RouteResultCombiner((Continuation) continuation);
        combiner.routeState = (RouteState) routeState;
        combiner.stops = (Set) stops;
        combiner.place = (Place) place;
        // Unboxing cast: a null enabled argument throws NullPointerException here.
        combiner.enabled = (boolean) enabled;
        combiner.options = (SheetVisibility) options;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object any) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(any);

        RouteState rs = this.routeState;
        Set stops = (Set) this.stops;
        Place place = this.place;
        boolean enabled = this.enabled;
        SheetVisibility options = this.options;

        // Example: inputs (rs, {s1}, p, true, v) give ((rs, {s1}, p), (true, v)), with enabled
        // boxed back into a Boolean.
        Triple loadContext = new Triple(rs, stops, place);
        Pair pair = new Pair(Boolean.valueOf(enabled), options);
        return new Pair(loadContext, pair);
    }
}
