package app.navigation;

import app.flow2.Intrinsics;

import core.Unit;

import coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import dispatch.Function2;

import app.ui.event.NoOpDestination;

import kotlin.coroutines.Continuation;

import suspend.SuspendLambda;

import suspension.CoroutineSingletons;

/**
 * Coroutine body that reports a single no-op destination event to analytics.
 */
public final class AnalyticsStartLambda extends SuspendLambda implements Function2 {

    public final AnalyticsViewModel analyticsViewModel;

    public AnalyticsStartLambda(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AnalyticsStartLambda(this.analyticsViewModel, continuation);
    }

    /**
     * Creates a fresh copy and runs it at once; the body never suspends, so Unit comes back
     * directly.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        AnalyticsStartLambda lambda = (AnalyticsStartLambda)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(result);
        // The same singleton destination is sent on every run, so each launch produces one
        // identical event.
        NoOpDestination destination = NoOpDestination.INSTANCE;
        this.analyticsViewModel.trackEvent(destination);
        return Unit.INSTANCE;
    }
}
