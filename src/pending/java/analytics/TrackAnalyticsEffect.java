/*
 * Effect that calls trackScreenView on the analytics view model each time it runs. create ignores
 * the receiving scope and builds a new instance around the same view model. invoke runs the body
 * immediately and returns Unit.
 */
package analytics;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import events.ScreenViewEvent;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackAnalyticsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel model;

    public TrackAnalyticsEffect(AnalyticsViewModel analyticsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = analyticsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TrackAnalyticsEffect(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrackAnalyticsEffect trackAnalyticsEffect = (TrackAnalyticsEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trackAnalyticsEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown here, before the tracking call.
        ResultKt.throwOnFailure(obj);
        // The same ScreenViewEvent singleton is passed on every run, so running the effect twice
        // calls trackScreenView twice.
        this.model.trackScreenView(ScreenViewEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
