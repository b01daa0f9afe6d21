/*
 * Coroutine body that hands a list of subscriptions, together with the repository, to
 * SupportKt.runInTransaction on the repository's database. invoke copies the body through create,
 * runs it and returns Unit whatever invokeSuspend yields. The body does not suspend, so the
 * transaction work runs inside that one call.
 */
package app.alarm2;

import app.data.database.DispatchLambda;

import app.util.SupportKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReplaceSubscriptionsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionRepository repository;
    /**
     * Raw list, kept as given and passed on unchanged to every copy that create makes.
     */
    public final java.util.List subscriptions;

    public ReplaceSubscriptionsContinuation(SubscriptionRepository subscriptionRepository, java.util.List subscriptions, Continuation continuation) {
        super(2, continuation);
        this.repository = subscriptionRepository;
        this.subscriptions = subscriptions;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReplaceSubscriptionsContinuation(this.repository, this.subscriptions, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReplaceSubscriptionsContinuation replaceSubscriptionsContinuation = (ReplaceSubscriptionsContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        replaceSubscriptionsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SubscriptionRepository subscriptionRepository = this.repository;
        // The work is packed into a DispatchLambda tagged 2 rather than run directly, so that it
        // executes under runInTransaction on the same database.
        SupportKt.runInTransaction(subscriptionRepository.database, (kotlin.jvm.functions.Function1) new DispatchLambda(2, subscriptionRepository, this.subscriptions));
        return Unit.INSTANCE;
    }
}
