/*
 * Coroutine body that records one screen view chosen by the kind of FavoriteType it captured.
 * create copies the type and analytics into a job bound to the new continuation, and invoke runs
 * it immediately with Unit. invokeSuspend tracks at most one screen view and then completes with
 * Unit.
 */
package app.favorites2;

import app.places.FavoriteType;
import app.places.HomeFavorite;
import app.places.WorkFavorite;

import app.ui.event.SetHomeScreen;
import app.ui.event.SetWorkScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackSelectionAnalyticsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analytics;
    public final FavoriteType state;

    /**
     * The type comes first and analytics second, and create keeps the same order.
     */
    public TrackSelectionAnalyticsJob(FavoriteType favoritetype, AnalyticsViewModel analyticsviewmodel, Continuation continuation) {
        super(2, continuation);
        state = favoritetype;
        analytics = analyticsviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new TrackSelectionAnalyticsJob(state, analytics, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((TrackSelectionAnalyticsJob)create((CoroutineScope)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        obj = state;
        // HomeFavorite maps to SetHomeScreen and WorkFavorite maps to SetWorkScreen; any other
        // FavoriteType subtype, or a null state, fails both instanceof checks and nothing is
        // tracked.
        if (obj instanceof HomeFavorite)
            analytics.trackScreenView(SetHomeScreen.INSTANCE);
        else
        if (obj instanceof WorkFavorite)
            analytics.trackScreenView(SetWorkScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
