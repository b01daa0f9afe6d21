/*
 * Continuation for TransformingCollector.emit: each resumption keeps the delivered value in
 * result, sets the sign bit of state, and calls emit again with a null value and itself, handing
 * emit's return straight back to the resumer.
 */
package app.subscription.data;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TransformingCollector collector;

    public FlowCollectContinuation(TransformingCollector obj, Continuation continuation) {
        super(continuation);
        this.collector = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state as a resumed call.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
