/*
 * Turns a database cursor into the list of its offer_id values, packaged as a coroutine lambda of
 * two arguments: invoke builds a fresh instance holding the cursor through create and runs
 * invokeSuspend once with Unit. That body rethrows a failed result, never suspends, and returns
 * the list directly, so the caller gets it without any resumption.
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

public final class OfferIdQueryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set from the first invoke argument, which invoke already casts to Cursor, so a non-cursor
     * fails with ClassCastException before any row is read.
     */
    public Object cursor;

    public OfferIdQueryContinuation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OfferIdQueryContinuation continuation2 = new OfferIdQueryContinuation(continuation);
        continuation2.cursor = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OfferIdQueryContinuation) create((Cursor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Cursor query = (Cursor) this.cursor;
        if (!query.moveToFirst()) {
            return EmptyList.INSTANCE;
        }
        // Collects every non-null offer id from the cursor rows.
        List<String> ids = new ArrayList<>();
        do {
            // The column index is looked up again on every row; a result set without an offer_id
            // column throws IllegalArgumentException on the first row.
            String offerId = CursorKt.getStringOrNull(query, query.getColumnIndexOrThrow("offer_id"));
            if (offerId != null) {
                ids.add(offerId);
            }
        } while (query.moveToNext());
        return Collections.unmodifiableList(ids);
    }
}
