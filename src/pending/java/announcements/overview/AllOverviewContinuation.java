/*
 * Stores the locals of groupAnnouncements that must survive a suspension, such as the maps,
 * iterators, current entry and element, plus label, which records where that function resumes.
 */
package announcements.overview;

import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of AnnouncementsOverviewAllViewModel.groupAnnouncements. */
public final class AllOverviewContinuation extends ContinuationImpl {
    public AnnouncementsOverviewAllViewModel viewModel;
    public Map firstMap;
    public Map secondMap;
    public Map thirdMap;
    public Iterator entryIterator;
    public Map.Entry entry;
    public Collection collection;
    public Iterator itemIterator;
    public Map targetMap;
    public Object element;
    public Object result;
    public int label;
    public final AnnouncementsOverviewAllViewModel owner;

    public AllOverviewContinuation(AnnouncementsOverviewAllViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this continuation as being resumed, and
        // groupAnnouncements checks that bit on entry.
        this.label |= Integer.MIN_VALUE;
        // The other arguments are null here because the function restores its state from this
        // object's fields.
        return AnnouncementsOverviewAllViewModel.groupAnnouncements(this.owner, null, null, this);
    }
}
