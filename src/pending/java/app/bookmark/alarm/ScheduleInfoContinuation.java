/*
 * Holds the suspended state of ensureDefaultReminder on the repository, keeping the repository and
 * a ScheduleInfo between suspensions.
 */
package app.bookmark.alarm;

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleInfoContinuation extends ContinuationImpl {

    public final BookmarkedConnectionRepositoryImpl service;
    public Object result;
    public int label;
    public BookmarkedConnectionRepositoryImpl cachedService;
    public ScheduleInfo scheduleInfo;

    public ScheduleInfoContinuation(BookmarkedConnectionRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume.
        this.label |= Integer.MIN_VALUE;
        // The ScheduleInfo argument is null here, so on resume the call gets its data only through
        // this continuation's fields.
        return this.service.ensureDefaultReminder(null, this);
    }
}
