/*
 * Continuation frame holding a SearchResultFilterCollector together with public result and label
 * fields. On resumption it records the result, sets the highest bit of label, and calls
 * collector.emit with a null value and itself as the continuation, returning whatever emit
 * returns.
 */
package station.detail;

import kotlin.coroutines.Continuation;

import routesearch.SearchResultFilterCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransitFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SearchResultFilterCollector collector;

    public TransitFlowContinuation(SearchResultFilterCollector searchresultfiltercollector, Continuation continuation) {
        super(continuation);
        collector = searchresultfiltercollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | 0x80000000;
        return collector.emit(null, this);
    }
}
