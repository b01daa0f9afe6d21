package announcements.overview.relevantforyou;

import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended loadAnnouncements call. Its fields keep locals across suspension
 * points.
 */
public final class RelevantForYouLoadContinuation extends ContinuationImpl {
    public List announcements;
    public Object result;
    public int stateBits;
    public final AnnouncementsOverviewRelevantForYouViewModel viewModel;

    public RelevantForYouLoadContinuation(AnnouncementsOverviewRelevantForYouViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so loadAnnouncements reuses this object. The
        // argument is null because the real values live in the fields.
        this.stateBits |= Integer.MIN_VALUE;
        return this.viewModel.loadAnnouncements(null, this);
    }
}
