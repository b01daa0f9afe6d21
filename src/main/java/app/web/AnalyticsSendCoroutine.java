/*
 * Sends one screen-view event to an AnalyticsViewModel from a Kotlin suspend lambda that takes a
 * scope and a continuation. invoke builds a fresh instance through create, carrying the same
 * screen view and view model, and then runs invokeSuspend once. Nothing inside suspends, so the
 * body finishes in a single step and returns Unit.
 */
package app.web;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import app.ui.event.ScreenView;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class AnalyticsSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenView connection;
    public final AnalyticsViewModel analyticsViewModel;

    public AnalyticsSendCoroutine(
            ScreenView connection,
            AnalyticsViewModel analyticsViewModel,
            Continuation continuation) {
        super(2, continuation);
        this.connection = connection;
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ScreenView action = this.connection;
        // The new instance is tied to the given completion but keeps the captured screen view and
        // view model.
        Continuation create = new AnalyticsSendCoroutine(action, this.analyticsViewModel, completion);
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AnalyticsSendCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda is resumed with a failure, so tracking never runs after an error.
        ResultKt.throwOnFailure(obj);
        // A null screen view tracks nothing, and the lambda still completes normally.
        if (this.connection != null) {
            ScreenView action = this.connection;
            AnalyticsViewModel viewModel = this.analyticsViewModel;
            viewModel.trackScreenView(action);
        }

        return Unit.INSTANCE;
    }
}
