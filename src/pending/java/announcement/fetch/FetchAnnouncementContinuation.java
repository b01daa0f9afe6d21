/*
 * Holds the suspended state of AnnouncementRepositoryImpl.saveReadState, with info and service
 * keeping values across a suspension. invokeSuspend stores the resumed result and sets the high
 * bit of label. It then calls saveReadState again with null and this continuation.
 */
package announcement.fetch;

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAnnouncementContinuation extends ContinuationImpl {
    public AnnouncementInfo info;
    public AnnouncementRepositoryImpl service;
    public Object result;
    public int label;
    public final AnnouncementRepositoryImpl owner;

    public FetchAnnouncementContinuation(AnnouncementRepositoryImpl announcementRepositoryService, Continuation continuation) {
        super(continuation);
        this.owner = announcementRepositoryService;
    }

    @Override
    public final Object invokeSuspend(Object signal) {
        this.result = signal;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveReadState(null, this);
    }
}
