/*
 * Continuation for RegisterPushTokenWorker.doWork: resuming it stores the delivered value in
 * result, sets the sign bit of state with the lower bits kept, and calls doWork again on the same
 * worker with itself, passing doWork's return value straight back.
 */
package app.lantatro.work;

import de.zenbetro.info.notification.feature.lantatro.RegisterPushTokenWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterPushTokenContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final RegisterPushTokenWorker worker;

    public RegisterPushTokenContinuation(RegisterPushTokenWorker obj, Continuation continuation) {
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
