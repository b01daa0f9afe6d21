/*
 * Suspend block that records one screen view through the analytics view model each time it runs.
 * create copies the analytics reference into a fresh instance, and invokeSuspend calls trackScreen
 * with the shared SetPlaceScreenEvent and returns Unit without suspending.
 */
package favorites.setplace;

import kotlin.jvm.internal.Intrinsics;
import app.ui.event.SetPlaceScreenEvent;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class TrackAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analytics;

    public TrackAnalyticsCoroutine(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.analytics = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackAnalyticsCoroutine(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for the cast, though the scope itself is
        // never used.
        return ((TrackAnalyticsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.analytics.trackScreen(SetPlaceScreenEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
