/*
 * Continuation for BookmarkedConnectionRescheduleNotificationWorker.doWork. When resumed, it
 * records the result and re-enters doWork with itself.
 */
package alarm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionRescheduleNotificationWorker;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class BookmarkedRescheduleContinuation extends ContinuationImpl {
    public BookmarkedConnectionRescheduleNotificationWorker L$0;
    public List L$1;
    public int label;
    public Object result;
    public final BookmarkedConnectionRescheduleNotificationWorker this$0;

    public BookmarkedRescheduleContinuation(BookmarkedConnectionRescheduleNotificationWorker bookmarkedConnectionRescheduleNotificationWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = bookmarkedConnectionRescheduleNotificationWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin convention for marking a resumed continuation;
        // for example, label 1 becomes 0x80000001 while the low bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
