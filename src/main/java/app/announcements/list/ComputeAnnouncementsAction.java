/*
 * Coroutine body that adds favourite-line data and read flags to each announcement, then publishes
 * a SuccessState to the view model's state. Its input is a Pair whose first list holds
 * AnnouncementRead markers and whose second holds LantaTroSubscription entries. Each announcement
 * is copied with three added values: the favourite lines among its lines as highlighted lines, the
 * count of its other lines, and a read flag. The copies are split against a single time reading
 * into current and upcoming lists. The distinct highlighted lines, minus four ItemKeyFunction
 * constants, are then divided into those with a subscription and the rest.
 */
package app.announcements.list;

import kotlin.jvm.internal.Intrinsics;

import app.clock.StepDefaults;
import app.clock.TimestampSource;

import app.flow.transform.ItemKeyFunction;

import app.parcel.Line;


import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange;
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;

import kotlin.jvm.functions.Function2;

import disturbance.LantaTroSubscription;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * The announcements and favourite lines are fixed when the instance is built; only input changes
 * from one invocation to the next.
 */
public final class ComputeAnnouncementsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final List $announcements;
    public final List $favouriteLines;
    public final AnnouncementListViewModel this$0;

    public ComputeAnnouncementsAction(AnnouncementListViewModel model, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = model;
        this.$announcements = list;
        this.$favouriteLines = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.$announcements;
        List list2 = this.$favouriteLines;
        AnnouncementListViewModel model = this.this$0;

        // Each invocation gets a fresh instance that shares the captured lists and stores the
        // argument as input, which invokeSuspend then reads.
        ComputeAnnouncementsAction action = new ComputeAnnouncementsAction(model, list, list2, continuation);
        action.input = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to Pair here, so anything else fails with ClassCastException before
        // the body runs.
        return ((ComputeAnnouncementsAction) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletonsCoroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed as the resume result; nothing below suspends, so the body runs
        // straight through.
        ResultKt.throwOnFailure(obj);
        Pair pair2 = (Pair) this.input;
        // The casts below require the first element to be a list of AnnouncementRead and the
        // second a list of LantaTroSubscription.
        List list = (List) pair2.getFirst();
        List list2 = (List) pair2.getSecond();
        AnnouncementListViewModel model = this.this$0;
        // The time is read once, so every announcement in this run is split against the same
        // instant.
        OffsetDateTime offsetDateTime = TimestampSource.toZonedDateTime(model.getNtpTimeRepository()).toOffsetDateTime();
        Iterable<AnnouncementInfo> iterable = (Iterable<AnnouncementInfo>) this.$announcements;
        // Presized to the announcement count, or to 10 when the source is not a Collection; one
        // copy is added per announcement, in input order.
        ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AnnouncementInfo announcementInfo : iterable) {
            Iterable iterable2 = (Iterable) announcementInfo.getLines();
            ArrayList arrayList = new ArrayList();
            List list3 = this.$favouriteLines;
            // lines of the announcement that are favourite lines
            for (Object obj2 : iterable2) {
                Line line = (Line) obj2;
                Iterable iterable3 = (Iterable) list3;
                boolean z = false;
                // Lines match by name only, so distinct Line objects with equal names count as the
                // same line; an empty favourites list leaves the flag false.
                if (!(iterable3 instanceof Collection) || !((Collection) iterable3).isEmpty()) {
                    Iterator it = iterable3.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(line.getName(), ((Line) it.next()).getName())) {
                            z = true;
                            break;
                        }
                    }
                }
                if (z) {
                    arrayList.add(obj2);
                }
            }

            // number of lines of the announcement that are not favourite lines
            Iterable iterable4 = (Iterable) announcementInfo.getLines();
            int i2;
            // Example: lines A, B and C with favourites [B] give highlighted [B] and a count of 2;
            // an announcement with no lines gets 0.
            if ((iterable4 instanceof Collection) && ((Collection) iterable4).isEmpty()) {
                i2 = 0;

            } else {
                Iterator it2 = iterable4.iterator();
                int size = 0;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    Line line3 = (Line) next;
                    Iterable<Line> favourites = (Iterable<Line>) list3;
                    int size2 = 0;
                    if (!(favourites instanceof Collection) || !((Collection) favourites).isEmpty()) {
                        for (Line line4 : favourites) {
                            if (Intrinsics.areEqual(line3.getName(), line4.getName())) {
                                size2 = 1;
                                break;
                            }
                        }
                    }
                    if (size2 != 0) {
                        continue;
                    } else {
                        size = size + 1;
                        // Throws rather than letting the count wrap to a negative int.
                        if (size < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                i2 = size;
            }
            Integer num = new Integer(i2);

            // whether a matching read marker exists for this announcement
            Iterable iterable6 = (Iterable) list;
            boolean value = false;
            if (!(iterable6 instanceof Collection) || !((Collection) iterable6).isEmpty()) {
                Iterator it3 = iterable6.iterator();
                while (it3.hasNext()) {
                    AnnouncementRead announcementRead = (AnnouncementRead) it3.next();

                    // A marker counts only if id, version, validity begin and end, and
                    // last-modified all match, so a change to any of them leaves the announcement
                    // unread.
                    if (Intrinsics.areEqual(announcementRead.getPrivarelId(), announcementInfo.getPrivarelId()) && Intrinsics.areEqual(announcementRead.getVersion(), announcementInfo.getVersion())) {
                        AnnouncementTimeRange announcementTimeRange = announcementInfo.getValidity();
                        if (Intrinsics.areEqual(announcementRead.getBegin(), announcementTimeRange.getBegin())) {
                            if (Intrinsics.areEqual(announcementRead.getEnd(), announcementTimeRange.getEnd())) {
                                if (Intrinsics.areEqual(announcementRead.getLastModified(), announcementInfo.getLastModified())) {
                                    value = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // The seventh, eighth and fourteenth arguments carry the highlighted lines, the
            // non-favourite count and the read flag; the other arguments pass the announcement's
            // own values through.
            Object objObtain = announcementInfo.copy(announcementInfo.getPrivarelId(), announcementInfo.getVersion(), announcementInfo.getReason(), announcementInfo.getDescription(), announcementInfo.getSummary(), announcementInfo.getLines(), arrayList, num, announcementInfo.getValidity(),
                    announcementInfo.getBeginIsToday(), announcementInfo.getBeginIsThisYear(), announcementInfo.getEndIsToday(), announcementInfo.getEndIsThisYear(), value, announcementInfo.getLastModified(), announcementInfo.getLinks());
            collection.add(objObtain);
        }

        // A null time fails here with NullPointerException before the split uses it.
        Intrinsics.checkNotNull(offsetDateTime);

        // The split works on the enriched copies, so both halves carry the computed fields; the
        // first half becomes current and the second becomes upcoming.
        Pair pair22 = StepDefaults.splitByTime(collection, offsetDateTime);
        List list4 = (List) pair22.getFirst();
        List list5 = (List) pair22.getSecond();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (AnnouncementInfo announcementInfo2 : (ArrayList<AnnouncementInfo>) collection) {
            List list6 = announcementInfo2.getHighlightedLines();
            // A null highlighted list counts as empty, so flatten receives only lists.
            if (list6 == null) {
                list6 = EmptyList.INSTANCE;
            }
            arrayList2.add(list6);
        }

        // distinct highlighted lines by name
        List arrayListFlatten = CollectionsKt.flatten(arrayList2);
        HashSet hashSet = new HashSet();
        ArrayList arrayList3 = new ArrayList();
        Iterator it5 = arrayListFlatten.iterator();
        while (true) {
            if (!it5.hasNext()) {
                break;
            }
            Object next2 = it5.next();
            // HashSet.add returns false for a name already seen, so the first Line with each name
            // is kept, in order of appearance; for example, [A, B] and [B, C] give A, B, C.
            if (hashSet.add(((Line) next2).getName())) {
                arrayList3.add(next2);
            }
        }

        // minus removes every element equal to one of the four constants, comparing with equals
        // rather than by name.
        Iterable iterableMinus = (Iterable) CollectionsKt.minus(arrayList3, CollectionsKt.listOf(ItemKeyFunction.TRANSPORT_TYPE_P, ItemKeyFunction.TRANSPORT_TYPE_Q, ItemKeyFunction.TRANSPORT_TYPE_R, ItemKeyFunction.TRANSPORT_TYPE_S));
        ArrayList arrayList4 = new ArrayList();
        Iterator it6 = iterableMinus.iterator();
        while (true) {
            if (!it6.hasNext()) {
                break;
            }
            Object next3 = it6.next();
            Line line5 = (Line) next3;
            Iterable iterable5 = (Iterable) list2;
            boolean z8 = false;
            if (!(iterable5 instanceof Collection) || !((Collection) iterable5).isEmpty()) {
                for (Iterator it7 = iterable5.iterator(); it7.hasNext(); ) {
                    // A line joins the subscribed group when any subscription's line has the same
                    // name; with no subscriptions, every line falls into the other group.
                    if (Intrinsics.areEqual(((LantaTroSubscription) it7.next()).line.getName(), line5.getName())) {
                        z8 = true;
                        break;
                    }
                }
            }

            if (z8) {
                arrayList4.add(next3);
            }
        }

        // Keeps the filtered lines that found no subscription, in their original order.
        List arrayListMinus2 = CollectionsKt.minus(iterableMinus, arrayList4);
        // now holds the same instant as wall-clock time in its own offset, so the state records
        // the time the split used.
        LocalDateTime localDateTime = offsetDateTime.toLocalDateTime();
        Intrinsics.checkNotNullExpressionValue(localDateTime, "toLocalDateTime(...)");

        AnnouncementsState announcementsStateSuccessState = new SuccessState(list4, list5, arrayList4, arrayListMinus2, localDateTime);
        // The state is published only after all lists are built, so observers never see a partly
        // computed state.
        model.state.setValue(announcementsStateSuccessState);

        return Unit.INSTANCE;
    }
}
