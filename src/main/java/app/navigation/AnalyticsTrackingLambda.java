/*
 * Coroutine body that sends the ToggleDefault event to the given AnalyticsViewModel. Each invoke
 * makes a new instance via create, bound to the passed continuation, and runs it synchronously.
 * Nothing in the body suspends, so invoke returns Unit only after trackEvent has been called.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ToggleDefault;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class AnalyticsTrackingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel analyticsViewModel;

    public AnalyticsTrackingLambda(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the view model into the new instance; the first argument is dropped.
        return new AnalyticsTrackingLambda(this.analyticsViewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AnalyticsTrackingLambda analyticsTrackingLambda = (AnalyticsTrackingLambda) create((CoroutineScope) obj, (Continuation) obj2);
        analyticsTrackingLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed result would stop the event here; invoke always passes Unit, so every call
        // through invoke tracks exactly one ToggleDefault.
        ResultKt.throwOnFailure(obj);
        this.analyticsViewModel.trackEvent(ToggleDefault.INSTANCE);
        return Unit.INSTANCE;
    }
}
