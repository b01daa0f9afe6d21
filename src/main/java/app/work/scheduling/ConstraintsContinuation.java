/*
 * Holds the suspended state for AidaSubscriptionScheduler.scheduleDelayedSync; on resumption it
 * records the result, sets the top bit of label and re-enters that method with itself.
 */
package app.work.scheduling;

import androidx.work.Constraints;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConstraintsContinuation extends ContinuationImpl {
    /**
     * delay, timeUnit, constraints and resolver are never set here, so they keep their defaults
     * until the owner writes them.
     */
    public long delay;
    public final AidaSubscriptionScheduler owner;
    public Object result;
    public int label;
    public TimeUnit timeUnit;
    public Constraints constraints;
    public AidaSubscriptionScheduler resolver;


    public ConstraintsContinuation(AidaSubscriptionScheduler aidaSubscriptionScheduler, Continuation continuation) {
        super(continuation);
        this.owner = aidaSubscriptionScheduler;
    }

    @Override    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.scheduleDelayedSync(this);
    }
}
