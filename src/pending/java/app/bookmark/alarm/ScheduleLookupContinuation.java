/*
 * Holds the suspended state of saveConnection on the repository: a ScheduleInfo, a set of stops,
 * an arriving flag and an alternative Place. These are kept so the call can continue after
 * suspending.
 */
package app.bookmark.alarm;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleLookupContinuation extends ContinuationImpl {

    public final BookmarkedConnectionRepositoryImpl service;
    public Object result;
    public int label;
    public ScheduleInfo scheduleInfo;
    public Set stops;
    public boolean arriving;
    public Place alternative;
    public BookmarkedConnectionRepositoryImpl cachedService;

    public ScheduleLookupContinuation(BookmarkedConnectionRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument except this continuation is null or false, so the resumed call reads its
        // inputs from the fields above.
        return this.service.saveConnection(null, null, false, null, this);
    }
}
