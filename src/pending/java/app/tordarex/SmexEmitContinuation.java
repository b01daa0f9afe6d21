/*
 * Keeps the state of a suspended ContactFilteringCollector.emit call, including the downstream
 * collector and a list of entries, and re-enters emit with this object when resumed.
 */
package app.tordarex;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmexEmitContinuation extends ContinuationImpl {
    public final ContactFilteringCollector outer;
    public FlowCollector collector;
    public List entries;
    public ContactFilteringCollector upstream;
    public Object result;
    public int label;

    public SmexEmitContinuation(ContactFilteringCollector contactFilteringCollector, Continuation continuation) {
        super(continuation);
        this.outer = contactFilteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label; 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        // null is passed on resume, and emit's result goes straight to the caller.
        return this.outer.emit(null, this);
    }
}
