/*
 * Flow whose collect hands every source flow to FlowCombiner.combine together with the collector;
 * the variant only picks which array factory and transform are used. collect returns
 * COROUTINE_SUSPENDED when combining suspends and Unit otherwise.
 */
package app.database4;

import combining.FlowCombiner;
import kotlin.Unit;
import flows.DataCollector;
import flows.DataFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lifecycle3.ErrorFlowTransform;

/**
 * Combines several flows into one; the variant selects the array factory and the transform.
 */
public final class ZippedFlows implements DataFlow {
    public final int variant;
    public final DataFlow[] flows;

    public ZippedFlows(DataFlow[] flows, int variant) {
        this.variant = variant;
        this.flows = flows;
    }

    @Override
    public final Object collect(DataCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int variant = this.variant;
        DataFlow[] flows = this.flows;
        // Variant 0 uses factory index 0 with transform 5; any other value uses 1 with 6.
        switch (variant) {
            case 0:
                {
                    Object result = FlowCombiner.combine(continuation, new ArrayFactory(flows, 0), new ErrorFlowTransform(5, null), flowCollector, flows);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    Object result = FlowCombiner.combine(continuation, new ArrayFactory(flows, 1), new ErrorFlowTransform(6, null), flowCollector, flows);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
