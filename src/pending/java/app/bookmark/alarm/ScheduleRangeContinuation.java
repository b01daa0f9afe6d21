/*
 * Holds the suspended state of updateReminder on the repository, with a ScheduleInfo and two
 * integers, startIndex and count, kept across suspensions.
 */
package app.bookmark.alarm;

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleRangeContinuation extends ContinuationImpl {

    public final BookmarkedConnectionRepositoryImpl service;
    public Object result;
    public int label;
    public BookmarkedConnectionRepositoryImpl cachedService;
    public ScheduleInfo scheduleInfo;
    public int startIndex;
    public int count;

    public ScheduleRangeContinuation(BookmarkedConnectionRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume.
        this.label |= Integer.MIN_VALUE;
        // The resume passes null and zeros, so the call's inputs come back from this
        // continuation's fields.
        return this.service.updateReminder(null, 0, 0, this);
    }
}
