/*
 * Coroutine body that records one BlockSearchState analytics event. The event's flag is the
 * current value of enabledState and its count is always 0. create copies the captured view model
 * and state into a fresh instance for each launch. invoke builds that instance and runs
 * invokeSuspend, and the body finishes without suspending.
 */
package routesearch;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import app.ui.event.BlockSearchState;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackEnabledStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalyticsViewModel $viewModel;

    /**
     * Kept as a State so the flag is read when the body runs, not when the effect was created.
     */
    public final State<Boolean> $enabledState;


    public TrackEnabledStateEffect(AnalyticsViewModel viewModel, State<Boolean> enabledState, Continuation continuation) {
        super(2, continuation);

        this.$viewModel = viewModel;
        this.$enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackEnabledStateEffect(this.$viewModel, this.$enabledState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast but not kept, and each invocation gets a new instance.
        TrackEnabledStateEffect effect = (TrackEnabledStateEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any event is
        // sent.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.trackEvent(new BlockSearchState(((Boolean) this.$enabledState.getValue()).booleanValue(), 0));
        return Unit.INSTANCE;
    }
}
