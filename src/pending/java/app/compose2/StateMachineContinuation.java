/*
 * Continuation for LoadingHostState.show that keeps its local values and resume label between
 * suspensions.
 */
package app.compose2;

import app.sync.MutexOwner;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public LoadingHostState host;
    public MutexOwner mutex;
    public Object result;
    public int label;
    public final LoadingHostState outer;

    public StateMachineContinuation(LoadingHostState outer$0, Continuation completion) {
        super(completion);
        this.outer = outer$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the label's sign bit, then re-enters show with this object and the stored result.
        this.label |= Integer.MIN_VALUE;
        return outer.show(this);
    }
}
