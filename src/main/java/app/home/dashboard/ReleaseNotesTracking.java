/*
 * Sends a single DepartureHeaderTap event each time it runs. HomeScreenTracking launches it keyed
 * on the release notes tooltip when there are no bookmarked connections, ahead of the permission
 * and favorite tooltips. A new tooltip object sends the event again. invoke copies through create
 * and runs the body once.
 */
package app.home.dashboard;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.DepartureHeaderTap;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ReleaseNotesTracking extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;

    public ReleaseNotesTracking(AnalyticsViewModel analyticsViewModel, Continuation completion) {
        super(2, completion);
        this.analyticsViewModel = analyticsViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseNotesTracking(this.analyticsViewModel, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final ReleaseNotesTracking releaseNotesTracking = (ReleaseNotesTracking) this.create((CoroutineScope) obj, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        releaseNotesTracking.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried by the resumed result before sending.
        ResultKt.throwOnFailure(result);

        DepartureHeaderTap logEvent = DepartureHeaderTap.INSTANCE;
        AnalyticsViewModel tracker = this.analyticsViewModel;

        tracker.trackEvent(logEvent);

        return Unit.INSTANCE;
    }
}
