package app.favorites2;

import app.places.FavoriteType;
import app.places.HomeFavorite;
import app.places.WorkFavorite;

import app.ui.event.ExitAction26;
import app.ui.event.ExitAction27;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that logs a screen view that depends on which favorite type is being set.
 */
public final class TrackSelectionAnalyticsJob extends wf.h implements dg.n_2 {
    public final AnalyticsViewModel analytics;
    public final FavoriteType state;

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
        obj = ((TrackSelectionAnalyticsJob)create((aj.d0_2)obj, (Continuation)completion)).invokeSuspend(qf.z_2.a);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        // Only home and work favorites are logged. Any other type produces no event at all.
        obj = state;
        if (obj instanceof HomeFavorite)
            analytics.trackScreenView(ExitAction26.INSTANCE);
        else
        if (obj instanceof WorkFavorite)
            analytics.trackScreenView(ExitAction27.INSTANCE);
        return qf.z_2.a;
    }
}
