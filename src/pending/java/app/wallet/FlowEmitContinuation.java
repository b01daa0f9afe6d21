/*
 * Continuation frame for the collector's emit. On resume it keeps the value in result and sets the
 * sign bit of label. It then calls emit again with a null value and this frame.
 */
package app.wallet;

import app.search.SearchResultMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final SearchResultMapper collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(SearchResultMapper searchResultMapper, Continuation continuation) {
        super(continuation);
        this.collector = searchResultMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
