/*
 * Reads the subscription_id column of every row of a database cursor into a list, as a
 * two-argument coroutine lambda taking the cursor and a continuation. invoke copies the cursor
 * into a new instance through create and at once runs invokeSuspend with Unit, which rethrows a
 * failure result and then walks the rows without suspending. Rows are kept in cursor order and SQL
 * NULL ids are dropped.
 */
package app.subscription.data;

import android.database.Cursor;

import androidx.core.database.CursorKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SubscriptionIdQueryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The cursor handed to invoke; invokeSuspend rewinds it with moveToFirst, so its earlier
     * position does not matter, and closing it stays with the caller.
     */
    public Object cursor;

    public SubscriptionIdQueryContinuation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubscriptionIdQueryContinuation continuation2 = new SubscriptionIdQueryContinuation(continuation);
        continuation2.cursor = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscriptionIdQueryContinuation) create((Cursor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Cursor query = (Cursor) this.cursor;
        if (!query.moveToFirst()) {
            return EmptyList.INSTANCE;
        }
        // Collects every non-null subscription id from the cursor rows.
        List<String> ids = new ArrayList<>();
        do {
            String subscriptionId = CursorKt.getStringOrNull(query, query.getColumnIndexOrThrow("subscription_id"));
            if (subscriptionId != null) {
                ids.add(subscriptionId);
            }
        } while (query.moveToNext());
        // The returned list rejects changes with UnsupportedOperationException; a cursor whose ids
        // are all null yields an empty unmodifiable list rather than EmptyList.
        return Collections.unmodifiableList(ids);
    }
}
