/*
 * Coroutine body that reports one screen view for ConnectionSearchScreen to the captured
 * AnalyticsViewModel. invoke makes a new instance through create and runs invokeSuspend directly.
 * The body never suspends, so the view is recorded as soon as the coroutine starts, once per
 * launch.
 */
package routesearch;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import app.ui.event.ConnectionSearchScreen;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TrackScreenViewEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalyticsViewModel $viewModel;


    public TrackScreenViewEffect(AnalyticsViewModel viewModel, Continuation continuation) {
        super(2, continuation);

        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is carried over. The first argument, the coroutine scope, is
        // ignored.
        return new TrackScreenViewEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        TrackScreenViewEffect effect = (TrackScreenViewEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so in that case no screen view is recorded.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.trackScreenView(ConnectionSearchScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
