/*
 * Holds the suspended state of removeStaleConnections on the repository, keeping an iterator, a
 * start time and a duration between suspensions.
 */
package app.bookmark.alarm;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DurationLookupContinuation extends ContinuationImpl {

    public final BookmarkedConnectionRepositoryImpl service;
    public Object result;
    public int label;
    public BookmarkedConnectionRepositoryImpl cachedService;
    public Iterator iterator;
    public LocalDateTime startTime;
    public Duration timeout;

    public DurationLookupContinuation(BookmarkedConnectionRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags a resume.
        this.label |= Integer.MIN_VALUE;
        // Passing itself back lets removeStaleConnections continue from label with the stored
        // fields instead of starting over.
        return this.service.removeStaleConnections(this);
    }
}
