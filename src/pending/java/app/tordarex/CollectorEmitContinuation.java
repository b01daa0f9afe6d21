/*
 * Keeps the state of a suspended TransformingCollector.emit call between suspensions and re-enters
 * emit with this object when resumed.
 */
package app.tordarex;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public final TransformingCollector outer;
    public Object result;
    public int label;

    public CollectorEmitContinuation(TransformingCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.outer = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, leaving the lower bits, so 1 becomes Integer.MIN_VALUE +
        // 1.
        this.label |= Integer.MIN_VALUE;
        // emit's result passes straight up.
        return this.outer.emit(null, this);
    }
}
