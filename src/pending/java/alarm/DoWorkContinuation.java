/*
 * Continuation whose resume re-enters ReminderAlarmScheduler.cancelAlarms rather than a doWork
 * method, passing itself so that the call continues from its label.
 */
package alarm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DoWorkContinuation extends ContinuationImpl {
    public ReminderAlarmScheduler L$0;
    public int label;
    public Object result;
    public final ReminderAlarmScheduler this$0;

    public DoWorkContinuation(ReminderAlarmScheduler reminderAlarmScheduler, Continuation continuation) {
        super(continuation);
        this.this$0 = reminderAlarmScheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; for example, label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cancelAlarms(this);
    }
}
