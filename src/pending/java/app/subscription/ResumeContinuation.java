/*
 * Carries the state of SubscriptionManager.checkManipulations between suspensions; on resume,
 * invokeSuspend stores the result, sets label's top bit, and calls checkManipulations again with
 * this object.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public SubscriptionManager owner;
    public Object result;
    public int label;
    public final /* synthetic */ SubscriptionManager this$0;

    public ResumeContinuation(SubscriptionManager subscriptionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After this step label is negative; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionManager.checkManipulations(this.this$0, this);
    }
}
