/*
 * Continuation for a suspended emit on a DispatchingFlowCollector: on resumption it records the
 * result and re-enters emit, passing itself as the continuation.
 */
package app.lifecycle3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.collect.DispatchingFlowCollector;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class SourceEmitContinuationAlt extends ContinuationImpl {
    public final DispatchingFlowCollector collector;
    public int never;
    /**
     * Holds the value or failure from the latest resumption.
     */
    public Object result;
    /**
     * Neither set nor read in this class.
     */
    public FlowCollector flowCollector;

    public SourceEmitContinuationAlt(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine label as resumed
        this.never |= Integer.MIN_VALUE;
        // Null is passed as the emitted value; the resumed state travels in this continuation's
        // fields.
        return this.collector.emit(null, this);
    }
}
