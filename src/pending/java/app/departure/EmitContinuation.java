/*
 * Holds the state of a suspended TransformingCollector.emit call. On resume, invokeSuspend stores
 * the outcome in result, sets the top bit of label and calls emit again with a null value and this
 * continuation.
 */
package app.departure;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.flow.transform.TransformingCollector;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TransformingCollector collector;

    public EmitContinuation(TransformingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
