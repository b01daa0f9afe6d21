/*
 * Continuation for LantaTroMessageWorker.doWork: on resumption it saves the delivered value in
 * result, ORs Integer.MIN_VALUE into state so state 1 becomes -2147483647, and re-enters doWork
 * with itself, returning whatever doWork returns.
 */
package app.lantatro.work;

import de.zenbetro.info.notification.feature.lantatro.LantaTroMessageWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerDoWorkContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final LantaTroMessageWorker worker;

    public WorkerDoWorkContinuation(LantaTroMessageWorker obj, Continuation continuation) {
        super(continuation);
        this.worker = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state as a resumed call.
        this.state |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
