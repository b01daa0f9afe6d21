/*
 * Suspend block that, each time it runs, reads the current departure state once and reports an
 * analytics event only while the expandable sheet is animating. A named state is reported with its
 * name, and a loaded state with its number of departure clusters. An idle state, or any other
 * state, reports nothing. It never suspends and keeps no receiver, so create only copies the three
 * captured values.
 */
package app.home.dashboard;

import androidx.compose.runtime.State;

import ui.component.ExpandableSheetState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import app.departure.DeparturesLoadedState;
import app.departure.BookmarkedConnectionBodyContent;
import app.departure.IdleState;
import app.departure.NamedState;

import kotlin.jvm.functions.Function2;

import app.ui.event.DeparturesBlockView;
import app.ui.event.ResultError;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AnalyticsTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpandableSheetState sheetState;
    public final AnalyticsViewModel analyticsViewModel;
    /**
     * Compose state whose value must be a BookmarkedConnectionBodyContent, or the cast in
     * invokeSuspend fails.
     */
    public final State state;

    public AnalyticsTrackingCoroutine(ExpandableSheetState expandableSheetState, AnalyticsViewModel analyticsViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.sheetState = expandableSheetState;
        this.analyticsViewModel = analyticsViewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsTrackingCoroutine(this.sheetState, this.analyticsViewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnalyticsTrackingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once per run; later changes matter only when the block runs again.
        BookmarkedConnectionBodyContent departureState = (BookmarkedConnectionBodyContent) this.state.getValue();
        // When the sheet is not animating, no event is tracked for any state.
        if (this.sheetState.isAnimating()) {
            if (departureState instanceof NamedState) {
                this.analyticsViewModel.trackEvent(new ResultError(((NamedState) departureState).name));
            } else if (!(departureState instanceof IdleState) && departureState instanceof DeparturesLoadedState) {
                // Example: a loaded state with 3 departure clusters is tracked as a block view
                // with the count 3.
                this.analyticsViewModel.trackEvent(new DeparturesBlockView(((DeparturesLoadedState) departureState).departureClusters.size()));
            }
        }
        return Unit.INSTANCE;
    }
}
