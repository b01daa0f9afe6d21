/*
 * Sends a FavoritesBlock event built from the favorites list of the SuccessState captured at
 * construction. HomeScreenTracking launches it only for a non-empty favorites list and keys it on
 * that list. It therefore runs again only when the list changes, and the state it reports is the
 * one current when the key last changed. invoke copies through create and runs the body once.
 */
package app.home.dashboard;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.FavoritesBlock;

import dashboard.SuccessState;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class FirstSectionTracking extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;
    /**
     * Captured once; later state updates reach this effect only through a relaunch.
     */
    public final SuccessState state;

    public FirstSectionTracking(AnalyticsViewModel analyticsViewModel, SuccessState state, Continuation completion) {
        super(2, completion);

        this.analyticsViewModel = analyticsViewModel;
        this.state = state;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new FirstSectionTracking(this.analyticsViewModel, this.state, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final FirstSectionTracking firstSectionTracking = (FirstSectionTracking) this.create((CoroutineScope) obj, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        firstSectionTracking.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        FavoritesBlock logEvent = new FavoritesBlock(this.state.favorites);

        AnalyticsViewModel tracker = this.analyticsViewModel;

        tracker.trackEvent(logEvent);

        return Unit.INSTANCE;
    }
}
