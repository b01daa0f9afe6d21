/*
 * Suspension state for an emit call on a DispatchingFlowCollector. result and label hold what the
 * call needs when it resumes.
 */
package app.alarm2;

import flow.collect.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingFlowCollector collector;

    public EmitContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with null for the value and this object as the continuation. Whatever
        // emit returns is handed back as this step's result.
        return this.collector.emit(null, this);
    }
}
