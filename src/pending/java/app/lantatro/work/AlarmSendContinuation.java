/*
 * Keeps the suspension state of LantaTroMessageWorker.showAnnouncementNotification for the worker
 * it was built for. Each resumption stores the delivered value in response, ORs Integer.MIN_VALUE
 * into state so state 1 becomes -2147483647, and re-enters showAnnouncementNotification with null
 * for its four value parameters and this object as continuation. alarmWorker, gateway,
 * messageWorker, request, stage, task and title are public slots never read or written in this
 * class.
 */
package app.lantatro.work;

import de.zenbetro.info.notification.feature.lantatro.LantaTroMessageWorker;

import java.time.format.DateTimeFormatter;

import time.TimeFrame;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmSendContinuation extends ContinuationImpl {
    public LantaTroMessageWorker alarmWorker;
    public Object gateway;
    public LantaTroMessageWorker messageWorker;
    public Object request;
    public int stage;
    public TimeFrame task;
    public String title;
    public Object response;
    public int state;
    public final LantaTroMessageWorker worker;

    public AlarmSendContinuation(LantaTroMessageWorker obj, Continuation continuation) {
        super(continuation);
        this.worker = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        // Flags the state as a resumed call.
        this.state |= Integer.MIN_VALUE;
        LantaTroMessageWorker worker = this.worker;
        DateTimeFormatter timeFormat2 = LantaTroMessageWorker.isoOffsetDateTimeFormatter;
        return worker.showAnnouncementNotification(null, null, null, null, this);
    }
}
