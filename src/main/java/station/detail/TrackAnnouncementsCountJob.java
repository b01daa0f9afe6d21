/*
 * Coroutine body that reports how many announcements a departures state holds. create copies the
 * captured analytics and state into a fresh instance bound to the given continuation, and invoke
 * creates that instance and runs it at once with Unit. invokeSuspend then sends an
 * AnnouncementCount event sized by the announcements list and finishes without suspending.
 */
package station.detail;

import app.ui.event.AnnouncementCount;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackAnnouncementsCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analytics;
    public final DeparturesState state;

    public TrackAnnouncementsCountJob(AnalyticsViewModel analyticsviewmodel, DeparturesState departuresState, Continuation continuation) {
        super(2, continuation);
        analytics = analyticsviewmodel;
        state = departuresState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new TrackAnnouncementsCountJob(analytics, state, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((TrackAnnouncementsCountJob)create((CoroutineScope)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast requires the captured state to be a DeparturesSuccessState; any other
        // DeparturesState throws ClassCastException. Example: three announcements send
        // AnnouncementCount(3).
        analytics.trackEvent(new AnnouncementCount(((DeparturesSuccessState)state).announcements.size()));
        return Unit.INSTANCE;
    }
}
