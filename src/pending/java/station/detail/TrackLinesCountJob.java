package station.detail;

import app.ui.event.BlockDeparture;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that logs how many departures there are.
 */
public final class TrackLinesCountJob extends wf.h implements dg.n_2 {
    public final AnalyticsViewModel analytics;
    public final DetailState2 state;

    public TrackLinesCountJob(AnalyticsViewModel analyticsviewmodel, DetailState2 detailstate2, Continuation continuation) {
        super(2, continuation);
        analytics = analyticsviewmodel;
        state = detailstate2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new TrackLinesCountJob(analytics, state, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((TrackLinesCountJob)create((aj.d0_2)obj, (Continuation)completion)).invokeSuspend(qf.z_2.a);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        // Assumes the state is a DeparturesSuccessState. Any other state throws
        // ClassCastException, so launch this only once departures have loaded.
        analytics.trackEvent(new BlockDeparture(((DeparturesSuccessState)state).departuresWithAnnouncements.size()));
        return qf.z_2.a;
    }
}
