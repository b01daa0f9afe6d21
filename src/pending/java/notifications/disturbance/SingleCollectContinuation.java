/*
 * Continuation that re-enters a collector's emit after a suspension, saving the resumed value and
 * flagging state before calling emit with itself.
 */
package notifications.disturbance;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SingleCollectContinuation extends ContinuationImpl {
    public final TransformingCollector collector;
    public Object result;
    public int state;

    public SingleCollectContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Kept on this object so the value is available once emit runs again with this
        // continuation.
        this.result = obj;
        // ORs in the sign bit only; Kotlin suspend functions read it to see that they are being
        // resumed rather than called anew.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
