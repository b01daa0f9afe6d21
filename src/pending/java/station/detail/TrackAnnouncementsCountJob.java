package station.detail;

import app.ui.event.AnnouncementCount;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that logs how many announcements there are.
 */
public final class TrackAnnouncementsCountJob extends wf.h implements dg.n_2 {
    public final AnalyticsViewModel analytics;
    public final DetailState2 state;

    public TrackAnnouncementsCountJob(AnalyticsViewModel analyticsviewmodel, DetailState2 detailstate2, Continuation continuation) {
        super(2, continuation);
        analytics = analyticsviewmodel;
        state = detailstate2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new TrackAnnouncementsCountJob(analytics, state, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((TrackAnnouncementsCountJob)create((aj.d0_2)obj, (Continuation)completion)).invokeSuspend(qf.z_2.a);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        // Throws ClassCastException unless the state is a DeparturesSuccessState, so run it only
        // after a successful load.
        analytics.trackEvent(new AnnouncementCount(((DeparturesSuccessState)state).announcements.size()));
        return qf.z_2.a;
    }
}
