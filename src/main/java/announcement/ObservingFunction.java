/*
 * Adapts four DAO calls to a single Function1, picked by kind. Kinds 0, 1 and 2 pass a
 * LongSparseArray to loadTimeRanges, loadLocations or loadLinks on an AnnouncementDao. Any other
 * kind passes a Continuation to fetchList on the notification alarm DAO. target and the argument
 * must have the types the chosen branch casts to.
 */
package announcement;

import androidx.collection.LongSparseArray;

import app.bookmark.db.BookmarkedConnectionNotificationAlarmDao;
import app.bookmark.db.ListQuery;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservingFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ObservingFunction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(final Object o) {
        // Kinds 0 to 2 return Unit after the load call; only the default branch returns the
        // callee's own result.
        final Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((AnnouncementDao) this.target).loadTimeRanges((LongSparseArray) o);
                return instance;
            case 1:
                ((AnnouncementDao) this.target).loadLocations((LongSparseArray) o);
                return instance;
            case 2:
                ((AnnouncementDao) this.target).loadLinks((LongSparseArray) o);
                return instance;
            // Any kind above 2 treats target as the alarm DAO and the argument as a Continuation.
            default:
                return ((BookmarkedConnectionNotificationAlarmDao) this.target).fetchList((Continuation) o);
        }
    }
}
