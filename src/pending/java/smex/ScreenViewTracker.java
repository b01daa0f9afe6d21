package smex;

import coroutines.CoroutineSingletons;
import core.Unit;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import dispatch.Function2;
import events.PlaceRecompose;
import kotlin.coroutines.Continuation;
import scope.CoroutineScope;
import suspend.SuspendLambda;
import util.Checks;

/**
 * Reports a single screen-view event each time it runs.
 */
public final class ScreenViewTracker extends SuspendLambda implements Function2 {
    public final AnalyticsViewModel analytics;

    public ScreenViewTracker(AnalyticsViewModel analytics, Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenViewTracker(analytics, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScreenViewTracker) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PlaceRecompose screen = PlaceRecompose.INSTANCE;
        analytics.trackScreenView(screen);
        return Unit.INSTANCE;
    }
}
