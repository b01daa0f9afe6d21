/*
 * Sends a single ActionBack event through the analytics view model each time it runs.
 * HomeScreenTracking launches it keyed on the favorite tooltip, and only when there are no
 * bookmarked connections, no release notes tooltip and no permission tooltip. A new tooltip object
 * restarts it and sends the event again. invoke copies the lambda through create and runs its body
 * once.
 */
package app.home.dashboard;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.ActionBack;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class FavoriteTooltipTracking extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;

    public FavoriteTooltipTracking(AnalyticsViewModel analyticsViewModel, Continuation completion) {
        super(2, completion);
        this.analyticsViewModel = analyticsViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteTooltipTracking(this.analyticsViewModel, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final FavoriteTooltipTracking favoriteTooltipTracking = (FavoriteTooltipTracking) this.create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        favoriteTooltipTracking.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried by the resumed result before any event is sent.
        ResultKt.throwOnFailure(result);

        ActionBack logEvent = ActionBack.INSTANCE;
        AnalyticsViewModel tracker = this.analyticsViewModel;

        tracker.trackEvent(logEvent);

        return Unit.INSTANCE;
    }
}
