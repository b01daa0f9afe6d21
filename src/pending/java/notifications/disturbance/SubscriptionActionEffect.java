/*
 * Coroutine body that forwards a subscription action's two parts to a handler. invoke copies the
 * body through create and runs it at once. The body reads the subscription and station sequence
 * from the stored action and calls the handler with them, never suspending. The action and handler
 * are fixed at construction and reused by every copy.
 */
package notifications.disturbance;

import app.util.StationSequence;

import disturbance.LantaTroSubscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionActionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmAction action;
    public final Function2 handler;

    public SubscriptionActionEffect(Function2 function2, AlarmAction alarmAction, Continuation continuation) {
        super(2, continuation);
        this.handler = function2;
        this.action = alarmAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SubscriptionActionEffect subscriptionActionEffect = (SubscriptionActionEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit returned; since the body finishes
        // without suspending, that result is Unit anyway.
        subscriptionActionEffect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance holding the same handler and action, bound to the new
        // continuation.
        return new SubscriptionActionEffect(this.handler, this.action, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed on resume is rethrown here, before the handler is touched.
        ResultKt.throwOnFailure(obj);
        AlarmAction alarmAction = this.action;
        // The action must be a SingleSubscriptionAction; any other AlarmAction makes this cast
        // throw ClassCastException.
        LantaTroSubscription lantaTroSubscription = ((SingleSubscriptionAction) alarmAction).lantaTroSubscription;
        StationSequence stationSequence = ((SingleSubscriptionAction) alarmAction).stationSequence;
        // The handler runs synchronously with the subscription first and the sequence second; its
        // return value is ignored.
        this.handler.invoke(lantaTroSubscription, stationSequence);
        return Unit.INSTANCE;
    }
}
