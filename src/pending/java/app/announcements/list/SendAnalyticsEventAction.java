/*
 * Coroutine body that records one screen-view event through the captured analytics model and
 * finishes without suspending.
 */
package app.announcements.list;

import kotlin.jvm.internal.Intrinsics;

import event.ScreenView;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SendAnalyticsEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel this$0;

    public SendAnalyticsEventAction(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create discards its argument; each call returns a new instance bound to the same
        // analytics model and the given continuation.
        return new SendAnalyticsEventAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so a wrong type fails before the body
        // runs.
        return ((SendAnalyticsEventAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed as the resume result before tracking anything, so no event is
        // sent in that case.
        ResultKt.throwOnFailure(obj);
        this.this$0.trackScreenView(ScreenView.INSTANCE);
        return Unit.INSTANCE;
    }
}
