/*
 * Suspend lambda that, on each run, either shows a station tooltip or resets the tooltip
 * controller. It derives a StationId from the schedule's section hash. It launches
 * FocusLocationCollector only when bounds have been measured, the layout is wide, the item is
 * highlighted, and the source is DISABLED and was not open. In every other case it launches
 * ResetAnalyticsEffect on the same controller. Both run in the given scope, so this body never
 * waits for them.
 */
package app.route.detail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import app.bookmark.alarm.StateBase;

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import tooltip.StationId;
import tooltip.TooltipController;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LocationCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Rect> boundsState;
    public final TooltipController controller;
    public final Function0 onResult;
    public final CoroutineScope scope;
    public final ScheduleInfo scheduleInfo;
    public final StateBase source;
    public final boolean wasOpen;
    public final boolean isHighlighted;
    public final boolean isWide;

    public LocationCheckCoroutine(StateBase scheduleItemState, boolean wasOpen, ScheduleInfo scheduleInfo, boolean isWide, boolean isHighlighted, CoroutineScope coroutineScope, MutableState mutableState, TooltipController tooltipController, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.source = scheduleItemState;
        this.wasOpen = wasOpen;
        this.scheduleInfo = scheduleInfo;
        this.isWide = isWide;
        this.isHighlighted = isHighlighted;
        this.scope = coroutineScope;
        this.boundsState = mutableState;
        this.controller = tooltipController;
        this.onResult = function0;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // All nine captured values and the new continuation go into a fresh instance, so each run
        // sees the same inputs.
        return new LocationCheckCoroutine(this.source, this.wasOpen, this.scheduleInfo, this.isWide, this.isHighlighted, this.scope, this.boundsState, this.controller, this.onResult, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LocationCheckCoroutine locationCheckCoroutine = (LocationCheckCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        locationCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // True only when the source equals ToggleState.DISABLED and wasOpen is false. For example,
        // DISABLED with wasOpen true leads to the reset branch.
        boolean disabledAndNotOpen = Intrinsics.areEqual(this.source, ToggleState.DISABLED) && !this.wasOpen;
        // The id is built before the branch, but only the focus collector receives it.
        StationId stationId = new StationId(this.scheduleInfo.hashCodeOfSections());
        // the tooltip needs measured bounds before it can be shown
        if (!Intrinsics.areEqual(this.boundsState.getValue(), Rect.Companion.getZero()) && this.isWide && this.isHighlighted && disabledAndNotOpen) {
            // The collector gets the controller, the id, the onResult callback and the bounds
            // state.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusLocationCollector(this.controller, stationId, this.onResult, this.boundsState, null));
        } else {
            // A zero Rect, a narrow layout, no highlight, or any source state other than
            // disabled-and-not-open all end up here.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetAnalyticsEffect(this.controller, null));
        }
        return Unit.INSTANCE;
    }
}
