/*
 * Coroutine body that removes one subscription row by id from the LantaTroSubscription table and
 * then notifies the table's change listeners. invoke makes a fresh copy through create, runs
 * invokeSuspend on it and returns Unit, discarding any result. The body never suspends, so the
 * delete and the notification both happen within that single call.
 */
package app.alarm2;

import announcements.overview.TextArgLambda;

import app.database3.LineStoreDatabase;

import app.database3.SubscriptionListenersSupplier;

import app.database3.SubscriptionQueries;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteSubscriptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionRepository repository;
    public final String id;

    public DeleteSubscriptionContinuation(SubscriptionRepository subscriptionRepository, String id, Continuation continuation) {
        super(2, continuation);
        this.repository = subscriptionRepository;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteSubscriptionContinuation(this.repository, this.id, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteSubscriptionContinuation deleteSubscriptionContinuation = (DeleteSubscriptionContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        deleteSubscriptionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in from a previous step is rethrown here, before any database work
        // starts.
        ResultKt.throwOnFailure(result);
        SubscriptionQueries subscriptionQueries = ((LineStoreDatabase) this.repository.database).subscriptions;
        // The value of getClass is not used. The call only fails with a NullPointerException if
        // the queries object is null.
        subscriptionQueries.getClass();
        String id = this.id;
        Intrinsics.checkNotNullParameter(id, "id");
        // identifier of the delete statement, also used to notify the affected queries
        Integer identifier = 910797560;
        TextArgLambda binder = new TextArgLambda(id, 8);
        subscriptionQueries.driver
                .execute(identifier, "DELETE FROM LantaTroSubscription WHERE lantaTroSubscriptionId = ?", 1, (Function1) binder);
        // This runs after the delete, so anything reacting to the notification already sees the
        // row gone. If execute throws, no notification is sent.
        subscriptionQueries.notifyChanged(910797560, (kotlin.jvm.functions.Function0) new SubscriptionListenersSupplier(subscriptionQueries, 1));
        return Unit.INSTANCE;
    }
}
