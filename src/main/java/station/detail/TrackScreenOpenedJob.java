/*
 * Coroutine body that records one StationScreen screen view through the captured
 * AnalyticsViewModel. create makes a fresh copy bound to the given continuation, and invoke runs
 * that copy straight away with Unit. invokeSuspend makes the single tracking call and completes
 * with Unit without suspending.
 */
package station.detail;

import app.ui.event.StationScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackScreenOpenedJob extends SuspendLambda implements Function2<Object, Object, Object> {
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
        obj = ((TrackScreenOpenedJob)create((CoroutineScope)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the body is resumed with a failed result, so the screen
        // view is tracked only after a normal start.
        ResultKt.throwOnFailure(obj);
        analytics.trackScreenView(StationScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
