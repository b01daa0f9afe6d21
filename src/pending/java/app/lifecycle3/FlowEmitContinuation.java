/*
 * Continuation for a suspended emit call on a TransformingCollector: when resumed, it stores the
 * result and calls emit again with itself as the continuation.
 */
package app.lifecycle3;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final TransformingCollector collector;
    public int never;
    /**
     * Holds the value or failure this continuation was last resumed with.
     */
    public Object result;

    public FlowEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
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
