/*
 * Suspend body that turns a contacts cursor into a list of pairs of the contact_id and data1
 * columns. It walks the cursor from the first row to the last without suspending. It keeps only
 * rows where both columns are non-null.
 */
package app.contacts;

import android.database.Cursor;

import kotlin.ResultKt;
import androidx.core.database.CursorKt;

import base.UnitValue;
import base.ValuePair;

import kotlin.collections.CollectionsKt;
import collections.EmptyListHolder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class ContactQueryContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ContactsRepository this$0;

    public ContactQueryContinuation(ContactsRepository contactsRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = contactsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactQueryContinuation continuation2 = new ContactQueryContinuation(this.this$0, continuation);
        // The cursor arrives as the first argument and is stored here for invokeSuspend to read.
        continuation2.L$0 = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactQueryContinuation) create((Cursor) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Cursor cursor = (Cursor) this.L$0;
        if (!cursor.moveToFirst()) {
            // With no rows, the loop never runs and no ArrayList is created.
            return EmptyListHolder.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        do {
            this.this$0.getClass();
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, which
            // fails the whole query rather than skipping the row.
            String string = CursorKt.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("contact_id"));
            String string2;
            // data1 is read only when contact_id is non-null; for example, rows (5, a), (null, b)
            // and (6, null) yield just the pair (5, a).
            ValuePair pair = (string == null || (string2 = CursorKt.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("data1"))) == null) ? null : new ValuePair(string, string2);
            if (pair != null) {
                arrayList.add(pair);
            }
        } while (cursor.moveToNext());
        return CollectionsKt.toList(arrayList);
    }
}
