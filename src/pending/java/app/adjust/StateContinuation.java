/*
 * Holds the suspended state of AdjustTracker.reverseGeocode so the call can pick up where it
 * paused.
 */
package app.adjust;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public AdjustTracker tracker;
    public AdjustTracker spilledTracker;
    public final AdjustTracker owner;
    public Object result;
    public int label;

    public StateContinuation(AdjustTracker adjustTracker, Continuation continuation) {
        super(continuation);
        this.owner = adjustTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value, sets label's sign bit while keeping its low bits, then
        // re-enters reverseGeocode with this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdjustTracker.reverseGeocode(this.owner, this);
    }
}
