/*
 * Sends a SavedConnectionsShown event with the full bookmarked connection list of the SuccessState
 * captured at construction. HomeScreenTracking launches it only when that list is non-empty. It
 * keys the effect on the list of connection uids, not on the connections themselves. invoke copies
 * through create and runs the body once.
 */
package app.home.dashboard;

import kotlinx.coroutines.CoroutineScope;

import tracking.SavedConnectionsShown;

import dashboard.SuccessState;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ItemIdsTracking extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;
    public final SuccessState state;

    public ItemIdsTracking(AnalyticsViewModel analyticsViewModel, SuccessState state, Continuation completion) {
        super(2, completion);
        this.analyticsViewModel = analyticsViewModel;
        this.state = state;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemIdsTracking(this.analyticsViewModel, this.state, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final ItemIdsTracking itemIdsTracking = (ItemIdsTracking) this.create((CoroutineScope) obj, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        itemIdsTracking.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        // Because the key holds only uids, a connection whose other fields change keeps this
        // effect, and the event shows the list from its last launch.
        SavedConnectionsShown logEvent = new SavedConnectionsShown(this.state.bookmarkedConnections);
        AnalyticsViewModel tracker = this.analyticsViewModel;

        tracker.trackEvent(logEvent);

        return Unit.INSTANCE;
    }
}
