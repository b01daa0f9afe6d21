/*
 * Keeps the state of a suspended PlaceFilteringCollector.emit call between suspensions and
 * re-enters emit with this object when resumed.
 */
package app.tordarex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final PlaceFilteringCollector outer;
    public Object result;
    public int label;

    public FlowEmitContinuation(PlaceFilteringCollector placeFilteringCollector, Continuation continuation) {
        super(continuation);
        this.outer = placeFilteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // emit's result is returned unchanged.
        return this.outer.emit(null, this);
    }
}
