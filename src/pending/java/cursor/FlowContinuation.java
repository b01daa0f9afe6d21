/*
 * Holds the saved state of a suspended QueryFlow.emit call, including its collector, a closeable
 * resource and the QueryFlow itself. invokeSuspend stores the result, sets the top bit of label,
 * then re-enters emit with a null value and this continuation.
 */
package cursor;

import kotlinx.coroutines.flow.FlowCollector;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public FlowCollector collector;

    public QueryFlow delegate;
    public int label;
    public final QueryFlow owner;
    public Object result;
    public Closeable resource;

    public FlowContinuation(QueryFlow queryFlow, Continuation continuation) {
        super(continuation);
        this.owner = queryFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
