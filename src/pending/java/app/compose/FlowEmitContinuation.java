/*
 * Continuation used when an emit on a TransformingCollector suspends. Resuming it records the
 * outcome and re-enters emit, passing itself so the saved label selects where work continues.
 */
package app.compose;

import app.flow.transform.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public FlowEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    public final Object invokeSuspend(Object obj) {
        // Kept so the re-entered emit can pick up the resumed value or failure.
        this.result = obj;
        // sign bit tells the collector that this is a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
