package app.helpers;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended SmexPlaceDaoBase.replaceAllInTransaction call. The saved fields
 * keep locals alive across a suspension, and label records where to continue.
 */
public final class ContinuationState extends ContinuationImpl {
    public List savedList;
    public FlowUtils savedOwner;

    public final FlowUtils owner;
    public Object result;
    public int label;

    public ContinuationState(FlowUtils flowUtils, Continuation continuation) {
        super(continuation);
        this.owner = flowUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // This object is passed back as the continuation so that replaceAllInTransaction picks up the saved
        // state instead of starting fresh.
        return SmexPlaceDaoBase.replaceAllInTransaction(this.owner, null, null, this);
    }
}
