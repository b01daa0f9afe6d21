/*
 * Continuation frame for MinuteOffsetEmitter.emit. It keeps the emitter, the latest resume result
 * and a state label.
 */
package app.common.util;

import app.coroutine.ContinuationFrame;

import kotlin.coroutines.Continuation;

public final class TimedEmitContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final MinuteOffsetEmitter owner;

    public TimedEmitContinuation(MinuteOffsetEmitter minuteOffsetEmitter, Continuation continuation) {
        super(continuation);
        this.owner = minuteOffsetEmitter;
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
