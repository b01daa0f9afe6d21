/*
 * Holds the suspended state of hasDueReminder on the repository: a time, an iterator, a list and
 * the current alarm info. These are kept so the method can pick up where it stopped instead of
 * starting over.
 */
package app.bookmark.alarm;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo;

import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmContinuation extends ContinuationImpl {

    public final BookmarkedConnectionRepositoryImpl service;
    public Object result;
    public int label;
    public BookmarkedConnectionRepositoryImpl cachedService;
    public LocalDateTime time;
    public Iterator iterator;
    public List alarms;
    public BookmarkedConnectionNotificationAlarmInfo alarm;

    public AlarmContinuation(BookmarkedConnectionRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resume rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return this.service.hasDueReminder(this);
    }
}
