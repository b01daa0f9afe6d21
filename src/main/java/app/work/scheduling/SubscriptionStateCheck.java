/*
 * A two-argument suspend predicate over a subscription state: it answers true unless the state is
 * an EmptyState, and it never suspends. invoke builds a fresh copy holding the first argument,
 * then runs that copy with Unit as the result.
 */
package app.work.scheduling;

import kotlin.jvm.internal.Intrinsics;

import app.subscription.EmptyState;

import app.subscription.FailedState;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SubscriptionStateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public SubscriptionStateCheck(Continuation continuation) {
        super(2, continuation);
    }

    @Override    public final Continuation create(Object obj, Continuation continuation) {
        SubscriptionStateCheck subscriptionStateCheck = new SubscriptionStateCheck(continuation);
        subscriptionStateCheck.state = obj;
        return subscriptionStateCheck;
    }

    @Override    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to FailedState here, so any other type throws
        // ClassCastException before the check runs.
        return ((SubscriptionStateCheck) create((FailedState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the state is tested.
        ResultKt.throwOnFailure($result);
        return Boolean.valueOf(!(((FailedState) state) instanceof EmptyState));
    }
}
