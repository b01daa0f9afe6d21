/*
 * Holds the suspended state of removeExpiredConnections on the repository, keeping an iterator so
 * the walk can continue after a suspension.
 */
package app.bookmark.alarm;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopIterationContinuation extends ContinuationImpl {

    public final BookmarkedConnectionRepositoryImpl service;
    public Object result;
    public int label;
    public Iterator iterator;
    public BookmarkedConnectionRepositoryImpl cachedService;

    public StopIterationContinuation(BookmarkedConnectionRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit makes removeExpiredConnections treat the next call as a resume of
        // this state.
        this.label |= Integer.MIN_VALUE;
        return this.service.removeExpiredConnections(this);
    }
}
