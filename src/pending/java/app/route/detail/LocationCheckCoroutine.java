package app.route.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import tooltip.StationId;
import tooltip.TooltipController;

import kotlin.coroutines.Continuation;

/**
 * Decides whether to show the location tooltip for a schedule item or to reset it.
 */
public final class LocationCheckCoroutine extends wf.h implements dg.n_2 {
    public final MutableState<Rect> boundsState;
    public final TooltipController controller;
    public final dg.a_2 onResult;
    public final aj.d0_2 scope;
    public final ScheduleInfo scheduleInfo;
    public final ScheduleItemState source;
    public final boolean wasOpen;
    public final boolean isHighlighted;
    public final boolean isWide;

    public LocationCheckCoroutine(ScheduleItemState scheduleItemState, boolean wasOpen, ScheduleInfo scheduleInfo, boolean isWide, boolean isHighlighted, aj.d0_2 coroutineScope, MutableState mutableState, TooltipController tooltipController, dg.a_2 function0, Continuation continuation) {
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
        return new LocationCheckCoroutine(this.source, this.wasOpen, this.scheduleInfo, this.isWide, this.isHighlighted, this.scope, this.boundsState, this.controller, this.onResult, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LocationCheckCoroutine locationCheckCoroutine = (LocationCheckCoroutine) create((aj.d0_2) scope, (Continuation) continuation);
        qf.z_2 unit = qf.z_2.a;
        locationCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(result);
        // True only when the item is disabled and the tooltip was not already open.
        boolean disabledAndNotOpen = if_.j_2.e(this.source, ToggleState.DISABLED) && !this.wasOpen;
        // The tooltip key is built from the hash of the schedule's sections, so the same sections
        // map to the same key.
        StationId stationId = new StationId(this.scheduleInfo.hashCodeOfSections());
        // the tooltip needs measured bounds before it can be shown
        if (!if_.j_2.e(this.boundsState.getValue(), Rect.Companion.getZero()) && this.isWide && this.isHighlighted && disabledAndNotOpen) {
            db.b_2.d0(this.scope, null, 0, new FocusLocationCollector(this.controller, stationId, this.onResult, this.boundsState, null), 3);
        } else {
            db.b_2.d0(this.scope, null, 0, new ResetAnalyticsEffect(this.controller, null), 3);
        }
        return qf.z_2.a;
    }
}
