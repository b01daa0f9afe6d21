/*
 * Carries a suspended SearchResultMapper.emit call: the resume value and its label.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation7 extends ContinuationImpl {
    public Object value;
    public int label;
    public final SearchResultMapper this$0;

    public EmitContinuation7(SearchResultMapper mapper, Continuation completion) {
        super(completion);
        this$0 = mapper;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        value = result;
        // The top bit of label marks a resumption before emit is re-entered with this object.
        label |= 0x80000000;
        return this$0.emit(null, ((Continuation)this));
    }
}
