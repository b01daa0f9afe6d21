/*
 * Follows the suspend-lambda pattern: create binds a copy to a continuation, invoke builds that
 * copy and runs its body at once, and invokeSuspend makes the analytics call and returns Unit.
 */
package app.ui;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import app.ui.event.LantaTroRouteSelectionIndistinguishableScreen;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that reports one screen view with LantaTroRouteSelectionIndistinguishableScreen each time it is launched.
 */
public final class TrackScreenEffect extends SuspendLambda implements Function2 {
    /**
     * Shared by every copy that create makes, so all launches report to the same view model.
     */
    public final AnalyticsViewModel analyticsViewModel;

    public TrackScreenEffect(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new TrackScreenEffect(this.analyticsViewModel, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The body runs synchronously here; its return value is dropped in favour of Unit.
        TrackScreenEffect effect = (TrackScreenEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Nothing dedupes repeated launches; each one records another view.
        this.analyticsViewModel.trackScreenView(LantaTroRouteSelectionIndistinguishableScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
