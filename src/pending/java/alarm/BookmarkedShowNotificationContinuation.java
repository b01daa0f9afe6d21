/*
 * Continuation for BookmarkedConnectionShowNotificationWorker.doWork. Resuming it saves the result
 * and re-enters doWork with this same object.
 */
package alarm;

import app.bookmark.db.ConnectionItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionShowNotificationWorker;

import kotlin.coroutines.Continuation;

public final class BookmarkedShowNotificationContinuation extends ContinuationImpl {
    public ConnectionItem L$1;
    public BookmarkedConnectionShowNotificationWorker L$0;
    public Object L$2;
    public int I$0;
    public int label;
    public Object result;
    public final BookmarkedConnectionShowNotificationWorker this$0;

    public BookmarkedShowNotificationContinuation(BookmarkedConnectionShowNotificationWorker bookmarkedConnectionShowNotificationWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = bookmarkedConnectionShowNotificationWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 and the
        // low bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
