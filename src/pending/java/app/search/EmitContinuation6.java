/*
 * Carries a suspended SmexMappingCollector.emit call: the value it resumes with and the label that
 * tracks its progress.
 */
package app.search;

import dashboard.SmexMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation6 extends ContinuationImpl {
    public Object value;
    public int label;
    public final SmexMappingCollector this$0;

    public EmitContinuation6(SmexMappingCollector collector, Continuation completion) {
        super(completion);
        this$0 = collector;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        value = result;
        // The top bit of label marks a resumption, and emit then continues with this object.
        label |= 0x80000000;
        return this$0.emit(null, ((Continuation)this));
    }
}
