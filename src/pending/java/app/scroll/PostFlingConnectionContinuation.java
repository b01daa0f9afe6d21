/*
 * Keeps the state of a suspended FlingConnection.onPostFling_RZ2iAVY call, including a long
 * velocity, and re-enters that method with this object when resumed.
 */
package app.scroll;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostFlingConnectionContinuation extends ContinuationImpl {
    public final FlingConnection outer;
    public Object result;
    public int label;
    public long velocity;

    public PostFlingConnectionContinuation(FlingConnection flingConnection, Continuation continuation) {
        super(continuation);
        this.outer = flingConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes: label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // The method's result, possibly the suspension marker, is returned unchanged.
        return this.outer.onPostFling_RZ2iAVY(0, 0, this);
    }
}
