/*
 * Holds the saved state of a suspended StateContainer.collect call. invokeSuspend stores the
 * result, sets the top bit of label, then calls collect again with a null value and this
 * continuation.
 */
package content;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {

    public StateContainer source;
    public te.d state;
    public int label;
    public final StateContainer owner;
    public Object result;

    public JobContinuation(StateContainer stateContainer, Continuation continuation) {
        super(continuation);
        this.owner = stateContainer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
