/*
 * Continuation that resumes a suspended TransformingCollector emit call. When resumed, it stores
 * the incoming result, marks label and calls emit again with itself as the continuation, so emit
 * can read result and label from it.
 */
package app.routeoptions;

import app.flow.transform.TransformingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    /**
     * This is the resume state for emit. invokeSuspend ORs in Integer.MIN_VALUE, which sets only
     * the sign bit and leaves the lower bits unchanged.
     */
    public int label;
    public Object result;

    public final TransformingCollector collector;

    public FlowCollectContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so emit() continues from the stored result
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
