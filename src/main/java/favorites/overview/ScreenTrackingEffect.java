/*
 * Coroutine body that logs one analytics screen view from an integer tab state: 0 reports the
 * favorite places screen and any other value the favorite lines screen. create copies the captured
 * view model and state into a fresh instance for each launch. invoke runs that instance to
 * completion. invokeSuspend reads the state once, so the screen tracked is the one current when
 * the effect runs.
 */
package favorites.overview;

import androidx.compose.runtime.State;

import app.ui.event.FavoritePlacesScreen;
import app.ui.event.FavoriteLinesScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenTrackingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel viewModel;
    public final State state;

    public ScreenTrackingEffect(AnalyticsViewModel viewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScreenTrackingEffect(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScreenTrackingEffect effect = (ScreenTrackingEffect) create((CoroutineScope) scope, (Continuation) continuation);
        // invokeSuspend never suspends, so its return value is dropped and Unit is returned
        // directly.
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before anything is
        // tracked.
        ResultKt.throwOnFailure(result);
        // The state must hold a Number; any other value throws ClassCastException here.
        int stateValue = ((Number) this.state.getValue()).intValue();
        AnalyticsViewModel model = this.viewModel;
        if (stateValue == 0) {
            model.trackScreenView(FavoritePlacesScreen.INSTANCE);
        } else {
            model.trackScreenView(FavoriteLinesScreen.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
