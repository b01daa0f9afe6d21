/*
 * One suspend lambda class with three bodies chosen by caseIndex, each combining three inputs.
 * Case 0 counts today's announcements for an AppViewModel. Case 1 builds a Triple of announcement
 * infos, an empty-input flag and the load state for a given time. Case 2 picks the first
 * cancelled-service or platform-change alert among a route's remaining sections. invoke casts the
 * four arguments for the chosen case, copies them into a fresh instance with the same receiver and
 * case, and runs invokeSuspend on it. invokeSuspend reads them back from the fields and returns on
 * every path without suspending.
 */
package app.startup;

import announcement.AnnouncementWithRelations;

import app.announcements.list.FavoriteLineLambda;
import app.clock.TimestampSource;
import app.filters.DateFilterLambda;
import app.flow.transform.ItemKeyFunction;
import app.announcements.AnnouncementResult;
import app.announcements.AnnouncementsResult;
import app.route.detail.NotInSetPredicate;
import app.route.detail.PlatformChange;
import app.route.detail.RouteSemanticsLambda;
import app.route.detail.RouteState;
import app.route.detail.RouteStateEmpty;
import app.route.detail.RouteStateError;
import app.route.detail.RouteStateIdle;
import app.route.detail.RouteStateSuccess;
import app.route.detail.ServiceCancelled;

import kotlin.NoWhenBranchMatchedException;

import de.zenbetro.info.AppViewModel;
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel;
import de.zenbetro.info.repositories.repository.privarel.model.route.Section;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import util.SameTimeKt;

public final class SectionSearchLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * First input: the item list in case 0, the AnnouncementResult in case 1, the RouteState in
     * case 2.
     */
    public Object items;
    /**
     * Second input: the AnnouncementResult in case 0, the list in case 1, and the set passed to
     * NotInSetPredicate in case 2.
     */
    public Object state;
    /**
     * Third input: a List in cases 0 and 1, a Set in case 2.
     */
    public Collection results;
    /**
     * Selects the body in both invoke and invokeSuspend; any value other than 0 or 1 runs the
     * route case.
     */
    public final int caseIndex;
    /**
     * An AppViewModel for case 0, an OffsetDateTime for case 1 and a RouteDetailViewModel
     * otherwise; invoke casts it to that type, so a mismatched receiver fails there with
     * ClassCastException.
     */
    public final Object receiver;

    public SectionSearchLambda(Object receiver, Continuation continuation, int caseIndex) {
        super(4, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        Object receiver = this.receiver;
        switch (caseIndex) {
            case 0:
                {
                    List list = (List) o;
                    AnnouncementResult state = (AnnouncementResult) o1;
                    List results = (List) o2;
                    Continuation continuation = (Continuation) o3;
                    // A new instance holds each call's arguments, so repeated calls never share
                    // field state with this one.
                    SectionSearchLambda copy = new SectionSearchLambda((AppViewModel) receiver, continuation, 0);
                    copy.items = list;
                    copy.state = state;
                    copy.results = (Collection) results;
                    return copy.invokeSuspend(unit);
                }
            case 1:
                {
                    // Case 1 takes its inputs in a different order from case 0: the
                    // AnnouncementResult comes first and the list second.
                    AnnouncementResult state = (AnnouncementResult) o;
                    List list = (List) o1;
                    List results = (List) o2;
                    Continuation continuation = (Continuation) o3;
                    // In case 1 the field names do not match their contents: items holds the
                    // AnnouncementResult and state holds the list.
                    SectionSearchLambda copy = new SectionSearchLambda((OffsetDateTime) receiver, continuation, 1);
                    copy.items = state;
                    copy.state = list;
                    copy.results = (Collection) results;
                    return copy.invokeSuspend(unit);
                }
            default:
                {
                    RouteState routeState = (RouteState) o;
                    Set excludedSections = (Set) o1;
                    Set results = (Set) o2;
                    Continuation continuation = (Continuation) o3;
                    // The copy is always given index 2, so an index other than 0 or 1 on this
                    // instance becomes 2 on the copy.
                    SectionSearchLambda copy = new SectionSearchLambda((RouteDetailViewModel) receiver, continuation, 2);
                    copy.items = routeState;
                    copy.state = excludedSections;
                    copy.results = (Collection) results;
                    return copy.invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Starts as the shared empty list and is replaced only when an AnnouncementsResult has a
        // non-null announcement list, so a failure without announcements or a null list gives
        // zero entries.
        List emptyList = EmptyList.INSTANCE;
        int caseIndex = this.caseIndex;
        Object receiver = this.receiver;
        // detail and result are set together only when the state is an AnnouncementsResult; in the
        // route case result is reused as the return value.
        AnnouncementsResult detail = null;
        Object result = null;
        switch (caseIndex) {
            // Counts announcements: maps each to infos for today's date, keeps those passing the
            // date filter and the SwitchLambda check against items, then counts the ones
            // countFilter rejects.
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(o);
                    List items = (List) this.items;
                    AnnouncementResult state = (AnnouncementResult) this.state;
                    List results = (List) this.results;
                    if (state instanceof AnnouncementsResult) {
                        detail = (AnnouncementsResult) state;
                        result = detail;
                    }
                    if (result != null) {
                        List list = detail.getAnnouncements();
                        if (list != null) {
                            emptyList = list;
                        }
                    }
                    AppViewModel model = (AppViewModel) receiver;
                    // Now is taken from the NTP time repository as an offset time; its date is
                    // used for every announcement, and the same instant goes to the date filter.
                    OffsetDateTime time = TimestampSource.toZonedDateTime(model.getNtpTimeRepository()).toOffsetDateTime();
                    Iterable iterable = (Iterable) emptyList;
                    // Presized to the announcement count, or 10 if the size is unknown; each
                    // element is itself a list of infos, flattened below.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (AnnouncementWithRelations announcement : (Iterable<AnnouncementWithRelations>) iterable) {
                        LocalDate date = time.toLocalDate();
                        Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
                        // The third input is passed to every conversion together with today's
                        // date.
                        list.add(AnnouncementWithRelations.toAnnouncementInfosWithDefaults(announcement, date, results, 2));
                    }
                    // Filters apply lazily and in order: DateFilterLambda over the time, then
                    // SwitchLambda case 0 with the view model and the item list.
                    Sequence sequence = SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(CollectionsKt.flatten(list)), new DateFilterLambda(time, 2)), (Function1) new SwitchLambda(0, model, items));
                    ItemKeyFunction keyFn2 = ItemKeyFunction.countFilter;
                    // Counts the infos that countFilter rejects. For example, ten infos pass both
                    // filters and three of them match countFilter, which gives 7, returned boxed
                    // as an Integer.
                    int count = SequencesKt.count(SequencesKt.filterNot(sequence, keyFn2));
                    return new Integer(count);
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(o);
                    AnnouncementResult loadState = (AnnouncementResult) this.items;
                    List state = (List) this.state;
                    List results = (List) this.results;
                    Triple loadContext;
                    // An empty third list short-circuits: the announcements are never read, and
                    // the Triple carries the shared empty list with TRUE.
                    if (results.isEmpty()) {
                        loadContext = new Triple(emptyList, Boolean.TRUE, loadState);
                    } else {
                        // Otherwise the announcements are taken as in case 0, falling back to the
                        // empty list.
                        if (loadState instanceof AnnouncementsResult) {
                            detail = (AnnouncementsResult) loadState;
                            result = detail;
                        }
                        if (result != null) {
                            List list = detail.getAnnouncements();
                            if (list != null) {
                                emptyList = list;
                            }
                        }
                        Iterable iterable = (Iterable) emptyList;
                        OffsetDateTime time = (OffsetDateTime) receiver;
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (AnnouncementWithRelations announcement : (Iterable<AnnouncementWithRelations>) iterable) {
                            // Each announcement's locations are mapped by lineMapper and reduced
                            // by distinctBy to the first per lineSelector key, then filtered by
                            // FavoriteLineLambda against the third list.
                            Sequence sequence = SequencesKt.map(CollectionsKt.asSequence((Iterable) announcement.locations), ItemKeyFunction.lineMapper);
                            ItemKeyFunction selector = ItemKeyFunction.lineSelector;
                            List list1 = SequencesKt.toList(SequencesKt.filter(SequencesKt.distinctBy(sequence, selector), (Function1) new FavoriteLineLambda(results, 6)));
                            // The date comes from the receiver time rather than a clock, so the
                            // same receiver always yields the same date.
                            LocalDate date = time.toLocalDate();
                            Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
                            // The list from the state field goes in as the third argument, and
                            // false as the fourth.
                            list.add(announcement.toAnnouncementInfos(date, list1, state, false));
                        }
                        List list1 = CollectionsKt.flatten(list);
                        // FALSE marks a non-empty third list; in both branches the Triple's third
                        // element is the incoming load state.
                        loadContext = new Triple(list1, Boolean.FALSE, loadState);
                    }
                    return loadContext;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(o);
                    RouteState routeState = (RouteState) this.items;
                    Set state = (Set) this.state;
                    Set results = (Set) this.results;
                    // Error, Empty and Idle states skip the search and return null. Any other
                    // state must be Success, otherwise NoWhenBranchMatchedException is thrown, and
                    // a null state throws as well, because it matches none of the checks.
                    if ((routeState instanceof RouteStateError ? true : routeState instanceof RouteStateEmpty) ? false : !(routeState instanceof RouteStateIdle)) {
                        if (!(routeState instanceof RouteStateSuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        RouteDetailViewModel model = (RouteDetailViewModel) receiver;
                        // Now is taken as a local date-time from the NTP repository and compared
                        // with each section's departure.
                        LocalDateTime time = model.getNtpTimeRepository().toLocalDateTime();
                        // The sections come in schedule order, and that order decides which match
                        // firstOrNull returns below.
                        Iterable sections = (Iterable) ((RouteStateSuccess) routeState).scheduleInfo.getSchedule().getSections();
                        ArrayList list = new ArrayList<>();
                        for (Object item : sections) {
                            Object cast;
                            Object value = cast = item;
                            Section section = (Section) cast;
                            LocalDateTime time1 = section.getStart().getDepartureDateTime();
                            int flag;
                            // Keeps a section when its start is after now or in the same
                            // minute as now; a section with a null start is always dropped.
                            if ((time1 != null && time1.isAfter(time) ? 1 : 0) == 0) {
                                LocalDateTime time2 = section.getStart().getDepartureDateTime();
                                if ((time2 != null && SameTimeKt.isSameTime(time2, time) ? 1 : 0) == 0) {
                                    flag = 0;
                                } else {
                                    flag = 1;
                                }
                            } else {
                                flag = 1;
                            }
                            if (flag != 0) {
                                list.add(value);
                            }
                        }
                        // Takes the first remaining section that passes sectionHasFlag and
                        // sectionHasDestination and is accepted by NotInSetPredicate with argument
                        // 1 against the second set.
                        Section section = (Section) SequencesKt.firstOrNull(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(list), RouteSemanticsLambda.sectionHasFlag),
                                RouteSemanticsLambda.sectionHasDestination), new NotInSetPredicate(state, 1)));
                        ServiceCancelled serviceCancelled;
                        if (section != null) {
                            serviceCancelled = new ServiceCancelled(section);
                        } else {
                            serviceCancelled = null;
                        }
                        // A cancelled-service match wins; the platform-change search runs only
                        // when no such section was found.
                        if (serviceCancelled == null) {
                            // The fallback search chains hasSectionTarget, hasStepChange,
                            // SwitchLambda case 12 over the third set and the view model, and
                            // NotInSetPredicate with argument 0 against the second set.
                            Section section1 = (Section) SequencesKt.firstOrNull(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(list),
                                    RouteSemanticsLambda.hasSectionTarget), RouteSemanticsLambda.hasStepChange), (Function1) new SwitchLambda(12, results, model)), new NotInSetPredicate(state, 0)));
                            if (section1 != null) {
                                result = new PlatformChange(section1);
                            }
                        } else {
                            result = serviceCancelled;
                        }
                    }
                    // Returns a ServiceCancelled, a PlatformChange, or null when the state was not
                    // Success or no section matched.
                    return result;
                }
        }
    }
}
