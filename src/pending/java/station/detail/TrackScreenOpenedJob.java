package station.detail;

import app.ui.event.ParcelableEmptyB;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that logs one screen view for the station detail screen each time it runs.
 */
public final class TrackScreenOpenedJob extends wf.h implements dg.n_2 {
    public final AnalyticsViewModel analytics;

    public TrackScreenOpenedJob(AnalyticsViewModel analyticsviewmodel, Continuation continuation) {
        super(2, continuation);
        analytics = analyticsviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new TrackScreenOpenedJob(analytics, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((TrackScreenOpenedJob)create((aj.d0_2)obj, (Continuation)completion)).invokeSuspend(qf.z_2.a);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        analytics.trackScreenView(ParcelableEmptyB.INSTANCE);
        return qf.z_2.a;
    }
}
