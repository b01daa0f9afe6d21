/*
 * Resumes a suspended TransformingCollector.emit call, storing the delivered result for emit to
 * pick up.
 */
package app.database4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flow.transform.TransformingCollector;

public final class MapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector this$0;

    public MapEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flag in the sign bit distinguishes a resumed call from a first call of emit.
        this.label |= Integer.MIN_VALUE;
        // emit receives null as its value and this continuation as its saved state.
        return this.this$0.emit(null, this);
    }
}
