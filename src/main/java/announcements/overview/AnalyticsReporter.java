/*
 * Coroutine body that sends at most one analytics event describing the counts in an overview
 * state. create copies the captured state, view model and query into a fresh instance, and invoke
 * runs that instance's body at once and returns Unit. The body tests the state type in a fixed
 * order. A search reports its exact-match count and the sum of current and upcoming announcements
 * over the seven service types, the full overview reports that sum alone, result states report
 * zeros, and the remaining states send nothing.
 */
package announcements.overview;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import announcement.BusService;
import announcement.FerryService;
import announcement.GeneralCategory;
import announcement.AknService;
import announcement.RegionalTrainService;
import announcement.SBahnService;
import announcement.ServiceType;
import announcement.UBahnService;
import app.ui.event.SearchCount;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class AnalyticsReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnouncementsStateType state;
    public final AnalyticsViewModel analyticsViewModel;
    public final String query;

    public AnalyticsReporter(AnnouncementsStateType state, AnalyticsViewModel analyticsViewModel, String query, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.analyticsViewModel = analyticsViewModel;
        this.query = query;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsReporter(this.state, this.analyticsViewModel, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body is run directly and its return value is ignored; invoke always yields Unit.
        AnalyticsReporter reporter = (AnalyticsReporter) create((CoroutineScope) obj, (Continuation) obj2);
        reporter.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /** The seven service types the totals are taken over, in the order of their codes. */
    private static List serviceTypesByCode() {
        List serviceTypes = CollectionsKt.listOf(new ServiceType[]{GeneralCategory.INSTANCE, UBahnService.INSTANCE, SBahnService.INSTANCE, AknService.INSTANCE, FerryService.INSTANCE, RegionalTrainService.INSTANCE, BusService.INSTANCE});
        // Sorting fixes the iteration order but cannot change the totals, since the counts are
        // simply added.
        return CollectionsKt.sortedWith(serviceTypes, (first, second) -> Integer.compare(((ServiceType) first).code, ((ServiceType) second).code));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int allTotal;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        AnnouncementsStateType announcementsStateType = this.state;
        boolean isSearch = announcementsStateType instanceof SearchAnnouncements;
        AnalyticsViewModel analyticsViewModel = this.analyticsViewModel;
        String str = this.query;
        // A service type missing from a map counts as an empty list, so it adds zero.
        List emptyList = EmptyList.INSTANCE;
        if (isSearch) {
            Iterator it = serviceTypesByCode().iterator();
            int searchTotal = 0;
            while (it.hasNext()) {
                ServiceType serviceType = (ServiceType) it.next();
                List list = (List) ((SearchAnnouncements) this.state).currentAnnouncements.get(serviceType);
                if (list == null) {
                    list = emptyList;
                }
                List list2 = (List) ((SearchAnnouncements) this.state).upcomingAnnouncements.get(serviceType);
                if (list2 == null) {
                    list2 = emptyList;
                }
                // Example: two current and three upcoming entries for one type, and none for the
                // others, give a total of 5.
                searchTotal = list2.size() + list.size() + searchTotal;
            }
            // The size of the exact-match list goes in the first slot and the summed total in the
            // second.
            analyticsViewModel.trackEvent(new SearchCount(((SearchAnnouncements) this.state).announcementsWithExactlyMatchingLine.size(), searchTotal, str));
        } else if (announcementsStateType instanceof AllAnnouncements) {
            Iterator it2 = serviceTypesByCode().iterator();
            allTotal = 0;
            while (it2.hasNext()) {
                ServiceType serviceType2 = (ServiceType) it2.next();
                List list3 = (List) ((AllAnnouncements) this.state).currentAnnouncements.get(serviceType2);
                if (list3 == null) {
                    list3 = emptyList;
                }
                List list4 = (List) ((AllAnnouncements) this.state).upcomingAnnouncements.get(serviceType2);
                if (list4 == null) {
                    list4 = emptyList;
                }
                allTotal = list4.size() + list3.size() + allTotal;
            }
            // Here the total fills the first slot and the second is 0, the reverse of the search
            // case.
            analyticsViewModel.trackEvent(new SearchCount(allTotal, 0, str));
        } else if (announcementsStateType instanceof ResultState) {
            analyticsViewModel.trackEvent(new SearchCount(0, 0, str));
        } else if ((announcementsStateType instanceof Idle) || (announcementsStateType instanceof AnnouncementsDataState)) {
        } else {
            boolean isClosed = announcementsStateType instanceof Closed;
        }
        return Unit.INSTANCE;
    }
}
