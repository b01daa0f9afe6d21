/*
 * Carries the saved locals of SubscriptionManager.syncMetadata between suspensions. When resumed,
 * invokeSuspend saves the result, sets the top bit of label, and calls syncMetadata again with
 * this object and null for its other arguments.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public SubscriptionManager owner;
    public Object first;
    public Object second;
    public List list;
    public Collection collection;
    public Iterator iterator;
    public Object item;
    public int index;
    public Object result;
    public int label;
    public final /* synthetic */ SubscriptionManager this$0;

    public CollectContinuation(SubscriptionManager subscriptionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE makes label negative; for example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionManager.syncMetadata(this.this$0, null, null, null, this);
    }
}
