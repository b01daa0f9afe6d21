/*
 * Keeps the suspended state of AnnouncementRepositoryImpl.refreshAnnouncements. The two
 * collections, the current location, an iterator and the cached relations survive each suspension
 * in its fields.
 */
package announcement.fetch;

import announcement.AnnouncementWithRelations;

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLocationsContinuation extends ContinuationImpl {
    public Collection collection;
    public AnnouncementLocation location;
    public AnnouncementWithRelations cache;
    public Collection pending;
    public Iterator iterator;
    public Object input;
    public AnnouncementRepositoryImpl service;
    public Object result2;
    public Object result;
    public int label;
    /**
     * The repository whose refreshAnnouncements call is resumed from here.
     */
    public final AnnouncementRepositoryImpl owner;

    public FetchLocationsContinuation(AnnouncementRepositoryImpl announcementRepositoryService, Continuation continuation) {
        super(continuation);
        this.owner = announcementRepositoryService;
    }

    @Override
    public final Object invokeSuspend(Object signal) {
        // The resumed value goes into result2, not result, before label gets its high bit set and
        // refreshAnnouncements is re-entered with this continuation alone.
        this.result2 = signal;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAnnouncements(this);
    }
}
