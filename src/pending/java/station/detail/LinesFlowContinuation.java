/*
 * Continuation frame holding a TransformingCollector together with public result and label fields.
 * On resumption it stores the result, sets the highest bit of label, and calls collector.emit
 * again with a null value and itself as the continuation, returning whatever emit returns.
 */
package station.detail;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinesFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public LinesFlowContinuation(TransformingCollector transformingcollector, Continuation continuation) {
        super(continuation);
        collector = transformingcollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | 0x80000000;
        return collector.emit(null, this);
    }
}
