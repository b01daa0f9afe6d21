/*
 * Holds the saved state of a suspended StateContainer.load call, including a channel and a
 * coroutine context snapshot. invokeSuspend stores the result, sets the top bit of label, then
 * re-enters load with four null arguments and this continuation.
 */
package content;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public final class LoadContinuation extends ContinuationImpl {

    public hf.b_2 channel;

    public CoroutineContext snapshot;

    public StateContainer source;
    public te.d state;
    public int label;
    public final StateContainer owner;
    public Object result;

    public LoadContinuation(StateContainer stateContainer, Continuation continuation) {
        super(continuation);
        this.owner = stateContainer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, null, this);
    }
}
