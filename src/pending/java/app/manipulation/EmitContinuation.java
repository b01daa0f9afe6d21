/*
 * Holds resume state for a suspended emit on a TransformingCollector: invokeSuspend stores the
 * delivered result, sets the label's sign bit, and calls emit again with null and this
 * continuation.
 */
package app.manipulation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector owner;

    public EmitContinuation(TransformingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
