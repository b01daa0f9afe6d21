/*
 * Coroutine body that sends one ReminderCountBlock analytics event with a captured reminder count,
 * or nothing when the count is null. ReminderTabScreenTracker builds it with the count and
 * AnalyticsViewModel and hands it to LaunchedEffect, which runs it through invoke, then create,
 * then invokeSuspend.
 */
package app.notification;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import app.ui.event.ReminderCountBlock;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ReminderCountEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer $bookmarkedConnectionsCount;
    public final AnalyticsViewModel $analyticsViewModel;

    public ReminderCountEffect(Integer $bookmarkedConnectionsCount, AnalyticsViewModel $analyticsViewModel, Continuation completion) {
        super(2, completion);
        this.$bookmarkedConnectionsCount = $bookmarkedConnectionsCount;
        this.$analyticsViewModel = $analyticsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance with the same captured count and view model, bound to the
        // new completion.
        return new ReminderCountEffect($bookmarkedConnectionsCount, $analyticsViewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReminderCountEffect)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; the body itself never suspends.
        ResultKt.throwOnFailure($result);
        Unit unit = Unit.INSTANCE;
        Integer count = $bookmarkedConnectionsCount;
        // In ReminderTabScreenTracker a null count means the state is not a SuccessState, so
        // nothing is sent.
        if (count == null) {
            return unit;
        }
        ReminderCountBlock event = new ReminderCountBlock(count);
        $analyticsViewModel.trackEvent(event);
        return unit;
    }
}
