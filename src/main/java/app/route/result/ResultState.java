/*
 * Shared base for the three result states that carry schedules. It folds a map of realtime updates
 * into a fresh state of the same subclass. Each schedule, and the recommended one, is looked up by
 * hashCodeOfSections; a hit is replaced by the update's copy, with the BookmarkedNonreachable flag
 * added when the update has an unreachable section and removed otherwise. An empty map returns the
 * receiver itself, and any subclass other than LoadingAdditional, NewResult or UpdatedResult
 * throws.
 */
package app.route.result;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.route.mode.BookmarkedNonreachable;
import app.shared2.VectorPaths;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ResultState extends RouteResultState {
    /**
     * Holds the reference the subclass passes in; each subclass also keeps its own field for the
     * same list, returned by getScheduleInfos.
     */
    public final List scheduleInfos;

    public ResultState(final List scheduleInfos) {
        this.scheduleInfos = scheduleInfos;
    }

    /**
     * Implementations may return null; withRealtimeUpdate keeps a null as null.
     */
    public abstract ScheduleInfo getRecommendedScheduleInfo();

    public abstract List getScheduleInfos();

    // Schedules with a realtime update are replaced by it, with the unreachable flag set or cleared
    public final ResultState withRealtimeUpdate(final Map realtimeUpdateMap) {
        // Values are cast to ScheduleInfo and looked up by hashCodeOfSections results; a null map
        // throws.
        Intrinsics.checkNotNullParameter(realtimeUpdateMap, "realtimeUpdate");
        ResultState resultState = this;
        // With no updates the same instance comes back, so nothing is rebuilt.
        if (!realtimeUpdateMap.isEmpty()) {
            final Iterable iterable = (Iterable)this.getScheduleInfos();
            // Presized to the list size, or 10 when the size can't be read. The output keeps the
            // input's order and length.
            final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                final ScheduleInfo scheduleInfo = (ScheduleInfo)iterator.next();
                // The key is the schedule's section hash. On a hit, the update object, not the old
                // schedule, goes into the list.
                final ScheduleInfo scheduleInfo2 = (ScheduleInfo)realtimeUpdateMap.get(scheduleInfo.hashCodeOfSections());
                ScheduleInfo scheduleInfo3 = scheduleInfo;
                if (scheduleInfo2 != null) {
                    final boolean unreachable = scheduleInfo2.hasUnreachableSection();
                    final Set flags = scheduleInfo2.getFlags();
                    // LinkedHashSet copies keep the update's flag order and add or drop the marker
                    // without duplicates.
                    if (unreachable) {
                        final Set setBuilder = new LinkedHashSet();
                        setBuilder.addAll((Collection)flags);
                        setBuilder.add(BookmarkedNonreachable.instance);
                        // Only the flags are taken from here.
                        scheduleInfo3 = withFlags(scheduleInfo2, setBuilder);
                    }
                    else {
                        final Set setBuilder2 = new LinkedHashSet();
                        setBuilder2.addAll((Collection)flags);
                        // Removing an absent marker has no effect, so a reachable update's flags
                        // stay as they were.
                        setBuilder2.remove(BookmarkedNonreachable.instance);
                        scheduleInfo3 = withFlags(scheduleInfo2, setBuilder2);
                    }
                }
                // Schedules without an update are kept as the same objects. Example: [A, B], where
                // only A's hash maps to update U with flags {F} and an unreachable section, gives
                // [U with {F, BookmarkedNonreachable}, B].
                list.add(scheduleInfo3);
            }
            final List list2 = list;
            // The recommended schedule gets the same treatment: null stays null, and a miss keeps
            // the old object.
            final ScheduleInfo recommendedScheduleInfo = this.getRecommendedScheduleInfo();
            ScheduleInfo copy$default;
            if (recommendedScheduleInfo != null) {
                final ScheduleInfo scheduleInfo4 = (ScheduleInfo)realtimeUpdateMap.get(recommendedScheduleInfo.hashCodeOfSections());
                if (scheduleInfo4 != null) {
                    final boolean unreachable = scheduleInfo4.hasUnreachableSection();
                    final Set flags = scheduleInfo4.getFlags();
                    if (unreachable) {
                        final Set setBuilder3 = new LinkedHashSet();
                        setBuilder3.addAll((Collection)flags);
                        setBuilder3.add(BookmarkedNonreachable.instance);
                        copy$default = withFlags(scheduleInfo4, setBuilder3);
                    }
                    else {
                        final Set setBuilder4 = new LinkedHashSet();
                        setBuilder4.addAll((Collection)flags);
                        setBuilder4.remove(BookmarkedNonreachable.instance);
                        copy$default = withFlags(scheduleInfo4, setBuilder4);
                    }
                }
                else {
                    copy$default = recommendedScheduleInfo;
                }
            }
            else {
                copy$default = null;
            }
            // The rebuild keeps the subclass and its extra flags, so the loading flags or
            // hasAdditionalSchedules survive the update.
            if (this instanceof LoadingAdditional) {
                final LoadingAdditional loadingAdditional = (LoadingAdditional)this;
                resultState = new LoadingAdditional(copy$default, list2, loadingAdditional.isLoadingAdditionalEarlier, loadingAdditional.isLoadingAdditionalLater);
            }
            else if (this instanceof NewResult) {
                resultState = new NewResult(copy$default, list2);
            }
            else {
                if (!(this instanceof UpdatedResult)) {
                    // Reached only by a ResultState subclass other than the three handled above.
                    throw new NoWhenBranchMatchedException();
                }
                resultState = new UpdatedResult(copy$default, list2, ((UpdatedResult)this).hasAdditionalSchedules);
            }
        }
        return resultState;
    }

    /** The schedule with the given flags in place of its own. */
    private static ScheduleInfo withFlags(final ScheduleInfo info, final Set flags) {
        return info.copy(info.getSchedule(), info.getDurationUntilStartWalking(), info.getDurationUntilStartCycling(), info.getDurationUntilVehicleDeparture(),
                info.getStartAt(), info.getFirstStationSection(), flags, info.getLastUpdateTime(), info.getTariffInfo());
    }
}
