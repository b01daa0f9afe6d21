/*
 * Reports one analytics event describing the departure result shown while the bottom sheet is half
 * expanded. invoke builds a fresh copy through create, bound to the new continuation, and runs
 * invokeSuspend on it once. The body reads both State holders at that moment and never suspends.
 * Nothing is sent for any other sheet position, for an empty result, or for a result type not
 * handled below.
 */
package app.home.dashboard;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import app.departure.DepartingLinesState;
import app.departure.DepartureError;
import app.departure.DepartureResult;
import app.departure.EmptyDepartureResult;
import app.departure.HighlightedDepartureResult;
import app.ui.event.CancelAction;
import app.ui.event.DepartingLines;
import app.ui.event.ErrorResult;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import ui.component.SheetValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class BottomSheetAnalyticsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives every event this effect sends.
     */
    public final AnalyticsViewModel analyticsViewModel;
    /**
     * Read once per run; its value is cast to SheetValue, so it must hold one.
     */
    public final State bottomSheetState;
    /**
     * Its value is cast to DepartureResult before the type checks; a null value matches no branch
     * and sends nothing.
     */
    public final State uiState;

    public BottomSheetAnalyticsEffect(AnalyticsViewModel analyticsViewModel, State bottomSheetState, State uiState, Continuation completion) {
        super(2, completion);

        this.analyticsViewModel = analyticsViewModel;
        this.bottomSheetState = bottomSheetState;
        this.uiState = uiState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new BottomSheetAnalyticsEffect(this.analyticsViewModel, this.bottomSheetState, this.uiState, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final BottomSheetAnalyticsEffect bottomSheetAnalyticsEffect = (BottomSheetAnalyticsEffect) this.create((CoroutineScope) obj, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        bottomSheetAnalyticsEffect.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed result carries a failure; on the normal path it is Unit.
        ResultKt.throwOnFailure(result);
        boolean isHalfExpanded = ((SheetValue) this.bottomSheetState.getValue()) == SheetValue.HalfExpanded;

        if (isHalfExpanded) {
            DepartureResult it = (DepartureResult) uiState.getValue();

            if (it instanceof DepartureError) {
                AnalyticsViewModel tracker = analyticsViewModel;

                tracker.trackEvent(new ErrorResult(((DepartureError) it).reason));
            } else if (it instanceof EmptyDepartureResult) {
                // Do nothing
            } else if (it instanceof DepartingLinesState) {
                AnalyticsViewModel tracker2 = analyticsViewModel;

                // Sends the count, not the lines: a state with four lines yields
                // DepartingLines(4).
                tracker2.trackEvent(new DepartingLines(((DepartingLinesState) it).lines.size()));
            } else if (it instanceof HighlightedDepartureResult) {
                AnalyticsViewModel tracker3 = analyticsViewModel;

                tracker3.trackEvent(CancelAction.INSTANCE);
            }
        }

        return Unit.INSTANCE;
    }
}
