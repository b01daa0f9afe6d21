package favorites.setplace;

import app.flow2.Intrinsics;
import app.ui.event.SetPlaceScreenEvent;
import core.Unit;
import coroutines.CoroutineScope;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import dispatch.Function2;
import intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import suspend.SuspendLambda;

/**
 * Records the set-place screen view once each time this coroutine runs.
 */
public final class TrackAnalyticsCoroutine extends SuspendLambda implements Function2 {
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
        return ((TrackAnalyticsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        // Runs once per start, so restarting the launching effect records the screen again.
        this.analytics.trackScreen(SetPlaceScreenEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
