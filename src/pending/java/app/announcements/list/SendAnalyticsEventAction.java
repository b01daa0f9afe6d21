package app.announcements.list;

import app.flow2.Intrinsics;

import event.ScreenView;

import coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import dispatch.Function2;

import kotlin.coroutines.Continuation;

import core.Unit;

import suspension.CoroutineSingletons;

import continuations.SuspendLambda;

public final class SendAnalyticsEventAction extends SuspendLambda implements Function2 {
    public final AnalyticsViewModel this$0;

    public SendAnalyticsEventAction(AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendAnalyticsEventAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendAnalyticsEventAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        this.this$0.trackScreenView(ScreenView.INSTANCE);
        return Unit.INSTANCE;
    }
}
