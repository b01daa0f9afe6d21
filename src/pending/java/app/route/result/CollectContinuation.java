/*
 * Resumes TransformingCollector.emit after a suspension. invokeSuspend keeps the resumed value in
 * result and sets label's sign bit. It then calls emit on the same collector with a null value and
 * this continuation.
 */
package app.route.result;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public CollectContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object signal) {
        this.result = signal;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
