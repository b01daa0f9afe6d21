/*
 * Coroutine body that builds a read of every LantaTroSubscription row and returns it, wrapped, as
 * the coroutine result. The query is registered under identifier 996888504 with the subscription
 * queries' change listeners and driver. Rows are mapped through a DispatchLambda holding
 * EntityFactory.DISTURBANCE_FACTORY. invoke returns that result directly rather than Unit.
 */
package app.alarm2;

import app.data.database.DispatchLambda;

import app.data.database.EntityFactory;

import app.database3.LineStoreDatabase;

import app.database3.SubscriptionQueries;

import app.storage.CrashReporter;

import app.network.QueryFactory;

import flow.collect.ReadStatusFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GetAllSubscriptionsContinuation extends SuspendLambda implements Function2 {
    public final SubscriptionRepository repository;

    public GetAllSubscriptionsContinuation(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GetAllSubscriptionsContinuation(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetAllSubscriptionsContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in from an earlier step is rethrown before the query is built.
        ResultKt.throwOnFailure(result);
        SubscriptionRepository subscriptionRepository = this.repository;
        SubscriptionQueries subscriptionQueries = ((LineStoreDatabase) subscriptionRepository.database).subscriptions;
        EntityFactory entityFactory = EntityFactory.DISTURBANCE_FACTORY;
        // Layers from the inside out: QueryFactory.create builds the query, CrashReporter.asFlow
        // turns it into a flow, and ReadStatusFlow wraps that flow together with the repository.
        // "LantaTroSubscription.sq" and "getAll" are passed alongside the SQL as two further
        // strings.
        return new ReadStatusFlow(6, CrashReporter.asFlow(QueryFactory.create(996888504, subscriptionQueries.changeListeners, subscriptionQueries.driver, "LantaTroSubscription.sq", "getAll", "SELECT * FROM LantaTroSubscription", new DispatchLambda(4, entityFactory, subscriptionQueries))), subscriptionRepository);
    }
}
