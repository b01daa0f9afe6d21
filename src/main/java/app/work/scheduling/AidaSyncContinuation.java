/*
 * Saves the suspended state of AidaSubscriptionSyncWorker.doWork: on resumption, invokeSuspend
 * stores the result, sets the top bit of label and calls doWork again with this same object.
 */
package app.work.scheduling;

import de.zenbetro.info.notification.feature.aida.AidaSubscriptionSyncWorker;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AidaSyncContinuation extends ContinuationImpl {
    public List subscriptions;
    public final AidaSubscriptionSyncWorker worker;
    public Object result;
    public int label;
    public AidaSubscriptionSyncWorker syncWorker;


    public AidaSyncContinuation(AidaSubscriptionSyncWorker aidaSubscriptionSyncWorker, Continuation continuation) {
        super(continuation);
        this.worker = aidaSubscriptionSyncWorker;
    }

    @Override    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting only the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
