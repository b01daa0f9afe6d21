/*
 * A suspension frame for TransformingCollector.emit that keeps the resumed result and the step
 * label. On resume it re-enters emit with a null value and this frame. Only the sign bit of label
 * changes, so the step number survives.
 */
package location;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public FlowCollectContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
