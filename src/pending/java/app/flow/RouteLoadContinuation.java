/*
 * Holds the suspended state of LineRepository2.ensureLinesLoaded so that the call can resume where
 * it stopped.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteLoadContinuation extends ContinuationImpl {
    public final LineRepository2 owner;
    public LineRepository2 coroutine;
    public int label;
    public Object result;

    public RouteLoadContinuation(LineRepository2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, e.g. label 1 becomes Integer.MIN_VALUE | 1,
        // before re-entering with this object.
        label |= Integer.MIN_VALUE;
        return LineRepository2.ensureLinesLoaded(owner, this);
    }
}
