/*
 * Carries the suspended state of DispatchingFlowCollector.emit. On resume it records the value in
 * result, flags label with Integer.MIN_VALUE and re-enters emit(null, this) on the captured
 * collector.
 */
package app.route.result;

import flow.collect.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingFlowCollector collector;

    public EmitContinuation3(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object signal) {
        this.result = signal;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
