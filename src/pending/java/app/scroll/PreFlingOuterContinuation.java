/*
 * Keeps the state of a suspended FlingHandler.onPreFling_QWom1Mo call, including a long velocity,
 * and re-enters that method with this object when resumed.
 */
package app.scroll;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreFlingOuterContinuation extends ContinuationImpl {
    public final FlingHandler outer;
    public Object result;
    public int label;
    public long velocity;

    public PreFlingOuterContinuation(FlingHandler flingHandler, Continuation continuation) {
        super(continuation);
        this.outer = flingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        // Returns the method's result unchanged.
        return this.outer.onPreFling_QWom1Mo(0, this);
    }
}
