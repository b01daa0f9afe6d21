package app.penalty;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of insertLinks, including the item list, between resumptions.
 */
public final class PenaltyRepositoryContinuation extends ContinuationImpl {
    public CoroutineLauncher launcher;
    public List items;
    public Object result;

    public int label;
    public final CoroutineLauncher parent;

    public PenaltyRepositoryContinuation(CoroutineLauncher parent, Continuation continuation) {
        super(continuation);
        this.parent = parent;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption so insertLinks continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return CoroutineLauncher.insertLinks(parent, null, this);
    }
}
