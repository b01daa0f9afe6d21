/*
 * Continuation for BookmarkedConnectionsUpdateWorker.doWork that holds only the resume result and
 * label, with no saved locals.
 */
package alarm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionsUpdateWorker;

import kotlin.coroutines.Continuation;

public final class BookmarkedUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookmarkedConnectionsUpdateWorker this$0;

    public BookmarkedUpdateContinuation(BookmarkedConnectionsUpdateWorker bookmarkedConnectionsUpdateWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = bookmarkedConnectionsUpdateWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label as resumed through the sign bit before doWork is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
