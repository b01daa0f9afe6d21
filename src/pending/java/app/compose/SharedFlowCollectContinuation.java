/*
 * Continuation for a suspending emit on a DispatchingFlowCollector. When resumed, it records the
 * result and calls emit again with itself, so emit can resume at the step saved in label.
 */
package app.compose;

import flow.collect.DispatchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedFlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingFlowCollector collector;

    public SharedFlowCollectContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    public final Object invokeSuspend(Object obj) {
        // Saved so the re-entered emit can read what this continuation was resumed with.
        this.result = obj;
        // sign bit tells the collector that this is a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
