/*
 * A coroutine body built for one start at a time. create copies the AnalyticsViewModel into a new
 * instance bound to the given continuation, and invoke builds that instance and runs
 * invokeSuspend, returning Unit whatever it yields.
 */
package app.screen.tracking;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.HelpAndFeedbackScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Sends the help and feedback screen view (HelpAndFeedbackScreen) to analytics when the coroutine starts.
 * It never suspends, so the tracking call runs synchronously on the launching dispatcher.
 */
public final class TrackScreenAction extends SuspendLambda implements Function2 {
    public final AnalyticsViewModel analyticsViewModel;

    public TrackScreenAction(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackScreenAction(analyticsViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        TrackScreenAction action = (TrackScreenAction) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before anything is tracked.
        ResultKt.throwOnFailure(value);
        HelpAndFeedbackScreen screenViewEvent = HelpAndFeedbackScreen.INSTANCE;
        analyticsViewModel.trackScreenView(screenViewEvent);
        return Unit.INSTANCE;
    }
}
