/*
 * Sends a BlockFrequent event carrying the number of frequently used entries in the SuccessState
 * captured at construction. HomeScreenTracking launches it for every SuccessState, keyed on that
 * entry list, so it runs again only when the list changes. invoke copies through create and runs
 * the body once without suspending.
 */
package app.home.dashboard;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.BlockFrequent;

import dashboard.SuccessState;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ItemCountTracking extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;
    /**
     * Read only when the body runs.
     */
    public final SuccessState state;

    public ItemCountTracking(AnalyticsViewModel analyticsViewModel, SuccessState state, Continuation completion) {
        super(2, completion);
        this.analyticsViewModel = analyticsViewModel;
        this.state = state;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemCountTracking(this.analyticsViewModel, this.state, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final ItemCountTracking itemCountTracking = (ItemCountTracking) this.create((CoroutineScope) obj, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        itemCountTracking.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        // Only the size is reported: three entries give BlockFrequent(3), and an empty list gives
        // BlockFrequent(0).
        BlockFrequent logEvent = new BlockFrequent(this.state.frequentlyUsedSmexEntries.size());
        AnalyticsViewModel tracker = this.analyticsViewModel;

        tracker.trackEvent(logEvent);

        return Unit.INSTANCE;
    }
}
