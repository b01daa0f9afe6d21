/*
 * Continuation frame for DispatchingFlowCollector.emit. It keeps the collector, the latest resume
 * result and a state label.
 */
package dashboard;

import app.coroutine.ContinuationFrame;

import flow.collect.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final DispatchingFlowCollector owner;

    public FlowEmitContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set while its other bits are kept, and emit is then re-entered
        // with a null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
