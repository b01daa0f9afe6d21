/*
 * Holds the state of one suspended ListQuery.fetchList call. When the call is resumed,
 * invokeSuspend stores the incoming result, sets the top bit of label, and calls fetchList again
 * with this same object, so the function can continue from the saved label.
 */
package app.bookmark.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmInfoContinuation extends ContinuationImpl {
    public Object spilledValue;
    public Object result;
    /**
     * Progress marker for the suspended call; its top bit is set on every resume.
     */
    public int label;
    public final ListQuery dao;

    public AlarmInfoContinuation(ListQuery listQuery, Continuation continuation) {
        super(continuation);
        this.dao = listQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        ListQuery listQuery = this.dao;
        // The return value is whatever fetchList returns when it is called again with this
        // continuation.
        return ListQuery.fetchList(listQuery, this);
    }
}
