/*
 * Continuation that resumes TransformingCollector.emit after a suspension, holding the resumed
 * value in result for emit to read.
 */
package app.database4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flow.transform.TransformingCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector this$0;

    public FlowEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, so emit reuses this continuation instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null; emit continues from label and the fields stored here.
        return this.this$0.emit(null, this);
    }
}
