/*
 * Holds the suspended state for TransformingCollector.emit; on resumption it stores the result,
 * sets the top bit of label and calls emit again with a null value and itself.
 */
package app.ui.viewmodel;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final TransformingCollector flow;
    public Object result;
    public int label;

    public FlowEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.flow = transformingCollector;
    }

    @Override    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
