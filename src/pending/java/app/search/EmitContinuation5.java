/*
 * Carries a suspended PlaceQueryFilter.emit call: the value it resumes with and its label.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation5 extends ContinuationImpl {
    public Object value;
    public int label;
    public final PlaceQueryFilter this$0;

    public EmitContinuation5(PlaceQueryFilter filter, Continuation completion) {
        super(completion);
        this$0 = filter;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        value = result;
        // Setting the top bit of label marks a resumption before emit is called again.
        label |= 0x80000000;
        return this$0.emit(null, ((Continuation)this));
    }
}
