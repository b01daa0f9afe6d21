/*
 * Carries a suspended SearchResultFilterCollector.emit call: the value it resumes with and its
 * label.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import routesearch.SearchResultFilterCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final SearchResultFilterCollector this$0;

    public EmitContinuation(SearchResultFilterCollector collector, Continuation completion) {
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
