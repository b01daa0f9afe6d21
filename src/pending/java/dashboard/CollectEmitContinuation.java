/*
 * Continuation frame for SmexMappingCollector.emit. It keeps the collector, the latest resume
 * result and a state label.
 */
package dashboard;

import app.coroutine.ContinuationFrame;

import kotlin.coroutines.Continuation;

public final class CollectEmitContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final SmexMappingCollector owner;

    public CollectEmitContinuation(SmexMappingCollector smexMappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = smexMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set while its other bits are kept, and emit is then re-entered
        // with a null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
