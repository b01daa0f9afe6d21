/*
 * Holds the suspended state of updateBookmarkedConnections on the repository: a collection, an
 * iterator and the current ScheduleInfo, kept between suspensions.
 */
package app.bookmark.alarm;

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleCollectionContinuation extends ContinuationImpl {

    public final BookmarkedConnectionRepositoryImpl service;
    public Object result;
    public int label;
    public BookmarkedConnectionRepositoryImpl cachedService;
    public Collection items;
    public Iterator iterator;
    public ScheduleInfo scheduleInfo;

    public ScheduleCollectionContinuation(BookmarkedConnectionRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resume.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries data into the resumed call, so the other argument is
        // null.
        return this.service.updateBookmarkedConnections(null, this);
    }
}
