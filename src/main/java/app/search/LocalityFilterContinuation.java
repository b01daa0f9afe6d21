/*
 * A one-argument suspend lambda that captures a place type, a SearchUseCase, a query and the
 * favorites flag. When invoked, it returns a flow built from a SearchQueryCollector over those
 * values. invoke makes a fresh copy through create and runs that copy's body, which finishes at
 * once without suspending.
 */
package app.search;

import app.places.PlaceType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LocalityFilterContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final SearchUseCase useCase;
    public final boolean includeFavorites;
    public final String query;
    public final PlaceType placeType;

    public LocalityFilterContinuation(PlaceType placeType, SearchUseCase useCase, String query, Continuation continuation, boolean includeFavorites) {
        // Arity 1: the lambda's only parameter is the continuation passed to invoke.
        super(1, continuation);
        this.useCase = useCase;
        this.query = query;
        this.includeFavorites = includeFavorites;
        this.placeType = placeType;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new LocalityFilterContinuation(placeType, useCase, query, continuation, includeFavorites);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Running a new instance instead of this one lets the same lambda be started many times,
        // each start with its own continuation.
        return ((LocalityFilterContinuation)this.create(((Continuation)value))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String search = query;
        boolean includeFavorites = this.includeFavorites;
        PlaceType type = placeType;
        SearchUseCase ds = useCase;
        // Throws NullPointerException here if useCase is null, before the collector is built.
        ds.getClass();
        return SearchQueryCollectorKt.asFlow(new SearchQueryCollector(type, ds, search, includeFavorites));
    }
}
