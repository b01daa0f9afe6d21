/*
 * Continuation that resumes a suspended emit on a TransformingCollector: on resume it stores the
 * result, marks state and calls emit again with itself as the continuation.
 */
package notifications.disturbance;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmsCollectContinuation extends ContinuationImpl {
    public final TransformingCollector collector;
    public Object result;
    public int state;

    public AlarmsCollectContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stored first so the value is in place when emit is re-entered with this continuation.
        this.result = obj;
        // Sets only the sign bit and leaves the lower bits of state intact; Kotlin suspend
        // functions test this bit on a continuation they receive to tell a resumption from a fresh
        // call.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
