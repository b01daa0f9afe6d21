/*
 * Keeps the suspension state of LantaTroMessageWorker.findAnnouncement for one worker. Each
 * resumption stores the delivered value in result, sets the sign bit of state (state 2 becomes
 * -2147483646, lower bits kept), and calls findAnnouncement again with three nulls and this object
 * as continuation; alarmWorker, helper, index and name are not touched in this class.
 */
package app.lantatro.work;

import de.zenbetro.info.notification.feature.lantatro.LantaTroMessageWorker;

import java.time.format.DateTimeFormatter;

import time.TimeFrame;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmFormatContinuation extends ContinuationImpl {
    public LantaTroMessageWorker alarmWorker;
    public TimeFrame helper;
    public Integer index;
    public String name;
    public Object result;
    public int state;
    public final LantaTroMessageWorker worker;

    public AlarmFormatContinuation(LantaTroMessageWorker obj, Continuation continuation) {
        super(continuation);
        this.worker = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state as a resumed call.
        this.state |= Integer.MIN_VALUE;
        DateTimeFormatter timeFormat2 = LantaTroMessageWorker.isoOffsetDateTimeFormatter;
        return this.worker.findAnnouncement(null, null, null, this);
    }
}
