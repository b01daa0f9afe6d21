/*
 * Holds the resume state of a suspended TransformingCollector.emit call. invokeSuspend stores the
 * result, sets the top bit of label, then calls emit again with a null value and this
 * continuation.
 */
package cursor;

import kotlin.coroutines.Continuation;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformingContinuation extends ContinuationImpl {
    public final TransformingCollector collector;
    public int label;
    public Object result;

    public TransformingContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
