/*
 * Keeps the state of a suspended FlingConnection.onPreFling_QWom1Mo call, including a long
 * velocity, and re-enters that method with this object when resumed.
 */
package app.scroll;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreFlingConnectionContinuation extends ContinuationImpl {
    public final FlingConnection outer;
    public Object result;
    public int label;
    public long velocity;

    public PreFlingConnectionContinuation(FlingConnection flingConnection, Continuation continuation) {
        super(continuation);
        this.outer = flingConnection;
    }

    /* Resumes operation. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // The result, possibly the suspension marker, passes straight to the caller.
        return this.outer.onPreFling_QWom1Mo(0, this);
    }
}
