/*
 * A coroutine body that reports one PlaceDetailsScreen view to the AnalyticsViewModel when
 * started. create builds a fresh instance holding the same view model, and invoke runs that
 * instance's invokeSuspend straight through.
 */
package app.screen.state;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.PlaceDetailsScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class TrackLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;

    public TrackLaunchAction(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackLaunchAction(analyticsViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // The first argument is cast to CoroutineScope and the second to Continuation, so any
        // other types throw ClassCastException.
        TrackLaunchAction action = (TrackLaunchAction) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no screen view is tracked for it.
        ResultKt.throwOnFailure(value);
        PlaceDetailsScreen screenView = PlaceDetailsScreen.INSTANCE;
        analyticsViewModel.trackScreenView(screenView);
        return Unit.INSTANCE;
    }
}
