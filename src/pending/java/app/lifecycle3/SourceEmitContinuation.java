/*
 * Continuation for a suspended emit on a DispatchingFlowCollector: when resumed, it stores the
 * result and calls emit again with itself as the continuation.
 */
package app.lifecycle3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.collect.DispatchingFlowCollector;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class SourceEmitContinuation extends ContinuationImpl {
    public final DispatchingFlowCollector collector;
    public int never;
    /**
     * Holds the value or failure this continuation was last resumed with.
     */
    public Object result;
    /**
     * Neither set nor read in this class.
     */
    public FlowCollector flowCollector;

    public SourceEmitContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine label as resumed
        this.never |= Integer.MIN_VALUE;
        // The value argument is null; what this call passes is this continuation, whose fields
        // carry the resumed state.
        return this.collector.emit(null, this);
    }
}
