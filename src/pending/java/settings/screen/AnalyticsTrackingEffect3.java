/*
 * Coroutine lambda bound to one AnalyticsViewModel. Each call to invoke makes a fresh copy through
 * create, carrying over the view model and attaching the new continuation, then runs invokeSuspend
 * on that copy at once.
 */
package settings.screen;

import app.ui.event.AppearanceSettingsScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Coroutine body that reports one screen view with the AppearanceSettingsScreen event when launched, then
 * completes without suspending.
 */
public final class AnalyticsTrackingEffect3 extends SuspendLambda implements Function2 {
    public final AnalyticsViewModel $viewModel;

    public AnalyticsTrackingEffect3(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        // The arity of 2 matches Function2, which receives a scope and a continuation.
        super(2, continuation);
        this.$viewModel = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsTrackingEffect3(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AnalyticsTrackingEffect3) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the start result is rethrown here, before the view model is
        // touched.
        ResultKt.throwOnFailure(result);
        AppearanceSettingsScreen screenView = AppearanceSettingsScreen.INSTANCE;
        this.$viewModel.trackScreenView(screenView);
        // Returning Unit ends the coroutine in one step. The body contains no suspension point.
        return Unit.INSTANCE;
    }
}
