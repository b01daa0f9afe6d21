/*
 * Continuation frame for RealtimeUpdateRepository.fetchRealtimeUpdate. On resume it stores the
 * value in result and sets the sign bit of label. It then calls fetchRealtimeUpdate again with
 * null as its first argument and this frame.
 */
package app.realtime;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RealtimeUpdateRepository this$0;

    public SuspendResultContinuation(RealtimeUpdateRepository realtimeUpdateRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = realtimeUpdateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRealtimeUpdate(null, this);
    }
}
