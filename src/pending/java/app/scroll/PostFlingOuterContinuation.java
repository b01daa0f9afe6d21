/*
 * Keeps the state of a suspended FlingHandler.onPostFling_RZ2iAVY call, including a long velocity,
 * and re-enters that method with this object when resumed.
 */
package app.scroll;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostFlingOuterContinuation extends ContinuationImpl {
    public final FlingHandler outer;
    public Object result;
    public int label;
    public long velocity;

    public PostFlingOuterContinuation(FlingHandler flingHandler, Continuation continuation) {
        super(continuation);
        this.outer = flingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the method returns, unchanged.
        return this.outer.onPostFling_RZ2iAVY(0, 0, this);
    }
}
