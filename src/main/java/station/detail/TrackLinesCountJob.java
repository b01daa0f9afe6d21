/*
 * Coroutine body that reports the size of a departures state's departuresWithAnnouncements list as
 * a BlockDeparture event. create rebuilds the job with the same analytics and state for a new
 * continuation, and invoke creates it and runs it immediately with Unit. invokeSuspend makes the
 * single tracking call and returns Unit without suspending.
 */
package station.detail;

import app.ui.event.BlockDeparture;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackLinesCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analytics;
    public final DeparturesState state;

    public TrackLinesCountJob(AnalyticsViewModel analyticsviewmodel, DeparturesState departuresState, Continuation continuation) {
        super(2, continuation);
        analytics = analyticsviewmodel;
        state = departuresState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new TrackLinesCountJob(analytics, state, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((TrackLinesCountJob)create((CoroutineScope)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The number sent is the size of departuresWithAnnouncements, so 12 entries send
        // BlockDeparture(12); the cast requires a DeparturesSuccessState.
        analytics.trackEvent(new BlockDeparture(((DeparturesSuccessState)state).departuresWithAnnouncements.size()));
        return Unit.INSTANCE;
    }
}
