/*
 * Runs a query through a subclass's execute, maps each cursor row with the mapper, and keeps the
 * listeners to signal when the data changes. The result is closed after every read, on success or
 * failure. listeners is guarded by lock, and a registry with no listeners left removes itself from
 * the shared queries list.
 */
package app.db;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import app.sync.Lock;

import app.database2.SqlResult;

import database2.CursorWrapper;

import flow.collect.ChannelSendHandle;
import kotlin.io.CloseableKt;

public abstract class SubscriptionRegistry {
    public final List queries;
    public final Function1 mapper;
    public final Lock lock;
    public final CopyOnWriteArrayList listeners;

    public SubscriptionRegistry(CopyOnWriteArrayList queries, Function1 mapper) {
        Intrinsics.checkNotNullParameter(queries, "queries");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.queries = queries;
        this.mapper = mapper;
        this.lock = new Lock(15);
        this.listeners = new CopyOnWriteArrayList();
    }

    public abstract SqlResult execute();

    public final ArrayList executeAsList() {
        ArrayList arrayList = new ArrayList();
        SqlResult result = execute();
        // On failure closeFinally closes the result and rethrows the first error, with any close
        // error attached as suppressed.
        try {
            CursorWrapper cursorWrapper = (CursorWrapper) result;
            while (cursorWrapper.cursor.moveToNext()) {
                arrayList.add(this.mapper.invoke(cursorWrapper));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(result, th);
            }
        }
        CloseableKt.closeFinally(result, null);
        return arrayList;
    }

    public final Object executeAsOne() {
        Object row;
        SqlResult result = execute();
        try {
            CursorWrapper cursorWrapper = (CursorWrapper) result;
            if (cursorWrapper.cursor.moveToNext()) {
                row = this.mapper.invoke(cursorWrapper);
                // Example: with two rows the first is mapped, then this check throws with the
                // query's toString in the message.
                if (cursorWrapper.cursor.moveToNext()) {
                    throw new IllegalStateException(("ResultSet returned more than 1 row for " + this).toString());
                }
            } else {
                row = null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(result, th);
            }
        }
        CloseableKt.closeFinally(result, null);
        // Zero rows, or a mapper returning null, both end here as a NullPointerException.
        if (row == null) {
            throw new NullPointerException(("ResultSet returned null for " + this));
        }
        return row;
    }

    public final void notifyListeners() {
        synchronized (this.lock) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((ChannelSendHandle) it.next()).channel.trySend(Unit.INSTANCE);
            }
        }
    }

    public final void removeListener(ChannelSendHandle channelSendHandle) {
        Intrinsics.checkNotNullParameter(channelSendHandle, "listener");
        synchronized (this.lock) {
            this.listeners.remove(channelSendHandle);
            // Removal and the emptiness check run under the same lock as notifyListeners, so a
            // send cannot overlap them.
            if (this.listeners.isEmpty()) {
                this.queries.remove(this);
            }
        }
    }
}
