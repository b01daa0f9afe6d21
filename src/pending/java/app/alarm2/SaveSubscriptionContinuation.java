/*
 * Coroutine body that stores one DatabaseLantaTroSubscription. It hands a SubscriptionTransaction,
 * built from the repository and the subscription, to SupportKt.runInTransaction on the
 * repository's database. invoke copies the body through create, runs it once and returns Unit
 * regardless of what invokeSuspend yields. The body never suspends, so the work finishes inside
 * that call.
 */
package app.alarm2;

import app.util.SupportKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveSubscriptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionRepository repository;
    public final DatabaseLantaTroSubscription subscription;

    public SaveSubscriptionContinuation(SubscriptionRepository subscriptionRepository, DatabaseLantaTroSubscription subscription, Continuation continuation) {
        super(2, continuation);
        this.repository = subscriptionRepository;
        this.subscription = subscription;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveSubscriptionContinuation(this.repository, this.subscription, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveSubscriptionContinuation saveSubscriptionContinuation = (SaveSubscriptionContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveSubscriptionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in from an earlier step is rethrown before the transaction is started.
        ResultKt.throwOnFailure(result);
        SubscriptionRepository subscriptionRepository = this.repository;
        // Unlike the replace body, which wraps a whole list in a DispatchLambda, this one passes a
        // single subscription in a SubscriptionTransaction.
        SupportKt.runInTransaction(subscriptionRepository.database, new SubscriptionTransaction(subscriptionRepository, this.subscription, 0));
        return Unit.INSTANCE;
    }
}
