/*
 * Coroutine body that looks up one stored subscription by its id and hands the row back as the
 * coroutine's result. Unlike the delete and replace bodies, invoke here returns what invokeSuspend
 * produced instead of Unit, so callers receive the query outcome directly.
 */
package app.alarm2;

import app.data.database.SqlQuery;

import app.database3.LineStoreDatabase;

import app.database3.SubscriptionQueries;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class GetSubscriptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionRepository repository;
    public final String id;

    public GetSubscriptionContinuation(SubscriptionRepository subscriptionRepository, String id, Continuation continuation) {
        super(2, continuation);
        this.repository = subscriptionRepository;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GetSubscriptionContinuation(this.repository, this.id, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetSubscriptionContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SubscriptionRepository subscriptionRepository = this.repository;
        SubscriptionQueries subscriptionQueries = ((LineStoreDatabase) subscriptionRepository.database).subscriptions;
        subscriptionQueries.getClass();
        String id = this.id;
        // id must be non-null; the check throws before any query object is created.
        Intrinsics.checkNotNullParameter(id, "id");
        // Builds a SqlQuery from the repository's subscription queries and this id, then returns
        // the result of executeAsOne unchanged as the coroutine result.
        return new SqlQuery(subscriptionQueries, id).executeAsOne();
    }
}
