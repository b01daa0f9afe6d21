/*
 * Base for query holders that share one driver. It builds SQL parameter lists and routes change
 * notifications either straight to the affected registries or into the current transaction's
 * pending map.
 */
package app.db;

import app.database2.ClosableDatabase;

import app.text.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

import database2.RoomDatabaseBuilder;

import database2.TransactionContext;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.Map;

public abstract class QueryBase implements Transacter {
    public final ClosableDatabase driver;

    public QueryBase(ClosableDatabase driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        this.driver = driver;
    }

    /**
     * Example: count 3 gives (? then two ,? then ), i.e. (?,?,?); count 1 gives (?), and 0 gives
     * ().
     */
    public static String createPlaceholders(int count) {
        if (count == 0) {
            return "()";
        }
        StringBuilder builder = new StringBuilder(count + 2);
        builder.append("(?");
        int remaining = count - 1;
        for (int i = 0; i < remaining; i++) {
            builder.append(",?");
        }
        return StringBuilderUtils.appendAndToString(builder, ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    // Inside an open transaction the notification is recorded once per id; otherwise the queries are notified now.
    public final void cacheQuery(int queryId, Function0 function0) {
        RoomDatabaseBuilder roomDatabaseBuilder = (RoomDatabaseBuilder) this.driver;
        // A null context means no transaction is open on the driver.
        TransactionContext transactionContext = (TransactionContext) roomDatabaseBuilder.transactions.get();
        if (transactionContext != null) {
            Map map = transactionContext.pendingQueries;
            // A later function for an id already present is dropped rather than replacing the
            // first one.
            if (!map.containsKey(queryId)) {
                map.put(queryId, function0);
            }
            return;
        }
        // function0 must return an Iterable of SubscriptionRegistry; each element is cast and
        // notified in order.
        Iterator it = ((Iterable) function0.invoke()).iterator();
        while (it.hasNext()) {
            ((SubscriptionRegistry) it.next()).notifyListeners();
        }
    }
}
