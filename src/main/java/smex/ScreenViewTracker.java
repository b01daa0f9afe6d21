/*
 * Coroutine body that sends one screen-view event for StationSearchScreen to the analytics view
 * model and completes without suspending. create makes a fresh instance bound to the same
 * analytics object for each continuation, and invoke runs that instance's body at once with Unit
 * as the resume value.
 */
package smex;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import kotlin.jvm.functions.Function2;
import app.ui.event.StationSearchScreen;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ScreenViewTracker extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The scope is only cast; the body needs nothing but the captured analytics reference.
        return ((ScreenViewTracker) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before the event is sent.
        ResultKt.throwOnFailure(obj);
        StationSearchScreen screen = StationSearchScreen.INSTANCE;
        analytics.trackScreenView(screen);
        return Unit.INSTANCE;
    }
}
