/*
 * Coroutine body that reports counts from an announcements state to analytics. Only a SuccessState
 * is counted; any other state returns without tracking anything. It sends one event with read and
 * unread counts taken over upcoming plus current, then one event for each of the two line groups
 * that is non-empty.
 */
package app.announcements.list;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ListCounts;
import app.ui.event.BlockCount;
import app.ui.event.BlockCountItem;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class CountAnnouncementsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnouncementsState $state;
    public final AnalyticsViewModel this$0;

    public CountAnnouncementsAction(AnnouncementsState announcementsState, AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$state = announcementsState;
        this.this$0 = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its argument, because the body needs only the captured state and the
        // analytics model.
        return new CountAnnouncementsAction(this.$state, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws, even though the body
        // never uses it.
        return ((CountAnnouncementsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnnouncementsState announcementsState = this.$state;
        if (announcementsState instanceof SuccessState) {
            SuccessState successState = (SuccessState) announcementsState;
            // Upcoming entries come first, but the order does not affect the counts.
            List plus = CollectionsKt.plus((Iterable) successState.upcoming, (Collection) successState.current);
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : plus) {
                if (((AnnouncementInfo) obj2).isRead()) {
                    arrayList.add(obj2);
                }
            }
            int size = arrayList.size();
            // Example: five announcements with two read give ListCounts(2, 3).
            int size2 = plus.size() - size;

            ListCounts announcementCounts = new ListCounts(size, size2);

            this.this$0.trackEvent(announcementCounts);

            int size3 = successState.linesWithLantaTro.size();
            AnalyticsViewModel analytics2 = this.this$0;
            // An empty group sends no event, whereas the read counts are sent even when both are
            // zero.
            if (size3 > 0) {
                analytics2.trackEvent(new BlockCountItem(size3));
            }

            int size4 = successState.linesWithoutLantaTro.size();
            if (size4 > 0) {
                analytics2.trackEvent(new BlockCount(size4));
            }
        }
        return Unit.INSTANCE;
    }
}
