/*
 * Holds the suspended state of ensureAlarmInfo on the repository, keeping a time and an index
 * between suspensions.
 */
package app.bookmark.alarm;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeIndexContinuation extends ContinuationImpl {

    public final BookmarkedConnectionRepositoryImpl service;
    public Object result;
    public int label;
    public LocalDateTime time;
    public BookmarkedConnectionRepositoryImpl cachedService;
    public int index;

    public TimeIndexContinuation(BookmarkedConnectionRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume.
        this.label |= Integer.MIN_VALUE;
        // The resumed call gets zero and null as arguments, so its inputs are the time and index
        // stored here.
        return this.service.ensureAlarmInfo(0, null, this);
    }
}
