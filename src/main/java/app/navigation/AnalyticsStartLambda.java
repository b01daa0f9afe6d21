/*
 * Coroutine body that reports a NoOpDestination event to the held AnalyticsViewModel each time it
 * runs. Calling invoke with a scope and a continuation makes a fresh copy through create, runs its
 * body once with Unit and returns Unit. The body has no suspension point, so the event is tracked
 * before invoke returns.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import app.ui.event.NoOpDestination;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AnalyticsStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalyticsViewModel analyticsViewModel;

    public AnalyticsStartLambda(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; only the view model and the given continuation are
        // carried into the new instance.
        return new AnalyticsStartLambda(this.analyticsViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AnalyticsStartLambda lambda = (AnalyticsStartLambda)this.create((CoroutineScope)scope, (Continuation)continuation);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown here, before any event is
        // tracked.
        ResultKt.throwOnFailure(result);
        NoOpDestination destination = NoOpDestination.INSTANCE;
        this.analyticsViewModel.trackEvent(destination);
        return Unit.INSTANCE;
    }
}
