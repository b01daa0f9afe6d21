/*
 * Routes values collected from three flows into RouteResultViewModel state, with index choosing
 * the branch. Index 0 takes a Place for viaState, and index 1 forwards a Set to
 * routeSelectionState. Any other index takes a number of minutes, shifts the current result's
 * walking-start and vehicle-departure durations by it, and then stamps lastUpdateTime.
 */
package app.route.result;

import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScheduleTimeShiftCollector implements FlowCollector {
    /**
     * Fixed per instance, so one collector always takes the same branch.
     */
    public final int index;
    public final RouteResultViewModel viewModel;

    public ScheduleTimeShiftCollector(RouteResultViewModel routeResultViewModel, int i) {
        this.index = i;
        this.viewModel = routeResultViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ResultState resultState;
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        RouteResultViewModel routeResultViewModel = this.viewModel;
        switch (i) {
            case 0:
                Place place = (Place) obj;
                MutableStateFlow mutableStateFlow = routeResultViewModel.viaState;
                // Clear first so that re-selecting the same place is still emitted
                if (Intrinsics.areEqual(mutableStateFlow.getValue(), place)) {
                    mutableStateFlow.setValue(null);
                }
                mutableStateFlow.setValue(place);
                return unit;
            case 1:
                // The value returned by emit is discarded; this branch returns Unit regardless.
                this.viewModel.routeSelectionState.emit((Set) obj, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            default:
                // The value is read as minutes. Example: walking 10 min and departure 15 min
                // shifted by 3 become 7 and 12 min, and a shift larger than a duration makes that
                // duration negative.
                long longValue = ((Number) obj).longValue();
                Object value = routeResultViewModel.routeResultStateFlow.getValue();
                // A value that is not a ResultState, including null, leaves every state and
                // lastUpdateTime untouched.
                if (!(value instanceof ResultState)) {
                    resultState = null;
                } else {
                    resultState = (ResultState) value;
                }
                if (resultState != null) {
                    ScheduleInfo recommended = resultState.getRecommendedScheduleInfo();
                    ScheduleInfo scheduleInfo = null;
                    // Without a recommended schedule, UpdatedResult gets null for it while the
                    // list is still shifted.
                    if (recommended != null) {
                        Duration duration = recommended.getDurationUntilStartWalking();
                        // A null duration stays null instead of being shifted.
                        Duration minusMinutes = duration != null ? duration.minusMinutes(longValue) : null;
                        Duration duration2 = recommended.getDurationUntilVehicleDeparture();
                        // Every copy argument except the two durations is kept.
                        ScheduleInfo shiftedInfo = recommended.copy(recommended.getSchedule(), minusMinutes, recommended.getDurationUntilStartCycling(), duration2 != null ? duration2.minusMinutes(longValue) : null, recommended.getStartAt(), recommended.getFirstStationSection(), recommended.getFlags(), recommended.getLastUpdateTime(), recommended.getTariffInfo());
                        scheduleInfo = shiftedInfo;
                    }
                    // Each schedule info is shifted the same way with list order kept; the cycling
                    // duration and all other fields are copied unchanged.
                    Iterable iterable = (Iterable) resultState.getScheduleInfos();
                    // Capacity is the source size when it is a Collection, else 10.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        ScheduleInfo updated = (ScheduleInfo) it.next();
                        Duration duration3 = updated.getDurationUntilStartWalking();
                        Duration minusMinutes2 = duration3 != null ? duration3.minusMinutes(longValue) : null;
                        Duration duration4 = updated.getDurationUntilVehicleDeparture();
                        ScheduleInfo info = updated.copy(updated.getSchedule(), minusMinutes2, updated.getDurationUntilStartCycling(), duration4 != null ? duration4.minusMinutes(longValue) : null, updated.getStartAt(), updated.getFirstStationSection(), updated.getFlags(), updated.getLastUpdateTime(), updated.getTariffInfo());
                        arrayList.add(info);
                    }
                    UpdatedResult updatedResult = new UpdatedResult(scheduleInfo, arrayList, false);
                    // Written to routeResultState, while the current value was read from
                    // routeResultStateFlow.
                    routeResultViewModel.routeResultState.setValue(updatedResult);
                    // The timestamp comes from ntpTimeRepository and is taken only after the new
                    // result is set.
                    LocalDateTime now = routeResultViewModel.ntpTimeRepository.toLocalDateTime();
                    routeResultViewModel.lastUpdateTime.setValue(now);
                    return unit;
                } else {
                    return unit;
                }
        }
    }
}
