package announcements.overview.relevantforyou;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import app.ui.event.ListCounts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Coroutine body that reports how many announcements are read and how many are unread for the
 * given state.
 */
public final class AnnouncementCountTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnouncementsState state;
    public final AnalyticsViewModel viewModel;

    public AnnouncementCountTracker(AnnouncementsState state, AnalyticsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnnouncementCountTracker(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is built for each call, so no continuation state is shared. The value
        // from invokeSuspend is dropped and Unit is returned.
        AnnouncementCountTracker tracker = (AnnouncementCountTracker)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        tracker.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value before anything is tracked.
        ResultKt.throwOnFailure(result);
        AnnouncementsState state = this.state;
        if (state instanceof SuccessState) {
            // Upcoming and current are joined first, so an item in both lists counts twice.
            // Example: 3 upcoming, 2 current, 1 read gives ListCounts(1, 4).
            List iterable = CollectionsKt.plus((Iterable)((SuccessState)this.state).upcomingAnnouncements, (Collection)((SuccessState)this.state).currentAnnouncements);
            Collection destination = new ArrayList();
            for (Object element : iterable) {
                if (((AnnouncementInfo)element).isRead()) {
                    destination.add(element);
                }
            }
            List readAnnouncements = (List) destination;
            int countRead = readAnnouncements.size();
            int countNotRead = iterable.size() - countRead;
            this.viewModel.trackEvent(new ListCounts(countRead, countNotRead));
        } else if (state instanceof ResultState) {
            // Every ResultState, including PartialSuccessState with its lists, reports
            // ListCounts(0, 0).
            this.viewModel.trackEvent(new ListCounts(0, 0));
        } else if (state instanceof EmptyState) {
            // Do nothing
        } else {
            // Any other state type returns without tracking.
            if (!(state instanceof OtherState)) {
                return Unit.INSTANCE;
            }
            // Do nothing
        }
        return Unit.INSTANCE;
    }
}
