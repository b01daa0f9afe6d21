/*
 * Carries a suspended StationFilterCollector.emit call: the value it resumes with and its label.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation8 extends ContinuationImpl {
    public Object value;
    public int label;
    public final StationFilterCollector this$0;

    public EmitContinuation8(StationFilterCollector collector, Continuation completion) {
        super(completion);
        this$0 = collector;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        value = result;
        // The top bit of label marks a resumption before emit is called again with this object.
        label |= 0x80000000;
        return this$0.emit(null, ((Continuation)this));
    }
}
