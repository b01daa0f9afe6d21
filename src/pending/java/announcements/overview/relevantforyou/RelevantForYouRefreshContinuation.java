package announcements.overview.relevantforyou;

import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel;

import java.time.OffsetDateTime;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for refreshAnnouncements. viewModel, now and both lists keep locals across
 * suspensions, and model is the fixed receiver.
 */
public final class RelevantForYouRefreshContinuation extends ContinuationImpl {
    public AnnouncementsOverviewRelevantForYouViewModel viewModel;
    public Object lastResult;
    public OffsetDateTime now;
    public List currentAnnouncements;
    public List upcomingAnnouncements;
    public Object suspendResult;
    public final AnnouncementsOverviewRelevantForYouViewModel model;
    public int stateBits;

    public RelevantForYouRefreshContinuation(AnnouncementsOverviewRelevantForYouViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit flags a resume, so refreshAnnouncements reads its arguments from this
        // object. That is why null and false are passed.
        this.stateBits |= Integer.MIN_VALUE;
        return AnnouncementsOverviewRelevantForYouViewModel.refreshAnnouncements(this.model, null, false, null, null, this);
    }
}
