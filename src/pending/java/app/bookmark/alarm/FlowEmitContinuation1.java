/*
 * Resume state for TransformingCollector.emit. It stores the resumption result, flags label and
 * re-enters emit with a null value, so the collector continues from this state.
 */
package app.bookmark.alarm;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation1 extends ContinuationImpl {

    public Object result;
    public int label;
    public final TransformingCollector flow;

    public FlowEmitContinuation1(TransformingCollector transformingFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = transformingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit it is resuming, not starting.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
