/*
 * Saves the suspended state of AnnouncementRepositoryImpl.saveReadStates, keeping an iterator and
 * the service across suspensions. On resume, invokeSuspend records the result and ORs
 * Integer.MIN_VALUE into label. It then re-enters saveReadStates with null plus this continuation.
 */
package announcement.fetch;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchIteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public AnnouncementRepositoryImpl service;
    public Object result;
    public int label;
    public final AnnouncementRepositoryImpl owner;

    public FetchIteratorContinuation(AnnouncementRepositoryImpl announcementRepositoryService, Continuation continuation) {
        super(continuation);
        this.owner = announcementRepositoryService;
    }

    @Override
    public final Object invokeSuspend(Object signal) {
        this.result = signal;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveReadStates(null, this);
    }
}
