/*
 * Flow that collects its upstream through a MinuteOffsetEmitter. That emitter wraps the downstream
 * collector together with timeoutMillis.
 */
package app.common.util;

import app.core.UnitResult;
import app.flows.DataCollector;
import app.flows.DataFlow;
import app.flows.UpstreamFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class TimedFlow implements DataFlow {
    public final long timeoutMillis;
    public final DataFlow upstream;

    public TimedFlow(UpstreamFlow upstreamFlow, long timeoutMillis) {
        this.upstream = upstreamFlow;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object collect(DataCollector flowCollector, Continuation continuation) {
        // A new emitter is built for every collect call, so separate collections do not share
        // emitter state.
        Object collect = this.upstream.collect(new MinuteOffsetEmitter(flowCollector, this.timeoutMillis), continuation);
        // The suspend marker is passed back unchanged. Any other result means collection finished,
        // and it becomes UnitResult.
        if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return UnitResult.INSTANCE;
        }
        return collect;
    }
}
