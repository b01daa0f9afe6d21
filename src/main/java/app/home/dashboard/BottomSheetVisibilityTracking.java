/*
 * Records screen views from the sheet's animation flag at the moment the body runs.
 * HomeScreenTracking launches it with a Unit key, so it runs once each time that composable enters
 * composition and does not follow later sheet changes. invoke builds a fresh copy through create
 * and runs invokeSuspend once without suspending.
 */
package app.home.dashboard;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.HideSearch;
import app.ui.event.SearchAction;
import app.ui.event.ShowSearch;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import ui.component.ExpandableSheetState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Tracks the screen views that match the current bottom sheet state.
 */
public final class BottomSheetVisibilityTracking extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only its isAnimating flag is read.
     */
    public final ExpandableSheetState bottomSheetState;
    public final AnalyticsViewModel analyticsViewModel;

    public BottomSheetVisibilityTracking(ExpandableSheetState bottomSheetState, AnalyticsViewModel analyticsViewModel, Continuation completion) {
        super(2, completion);
        this.bottomSheetState = bottomSheetState;
        this.analyticsViewModel = analyticsViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new BottomSheetVisibilityTracking(this.bottomSheetState, this.analyticsViewModel, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final BottomSheetVisibilityTracking bottomSheetVisibilityTracking = (BottomSheetVisibilityTracking) this.create((CoroutineScope) obj, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        bottomSheetVisibilityTracking.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        // An animating sheet counts as the search being shown; a sheet at rest sends two views
        // instead.
        if (bottomSheetState.isAnimating()) {
            analyticsViewModel.trackScreenView(ShowSearch.INSTANCE);
        } else {
            AnalyticsViewModel tracker = analyticsViewModel;

            // HideSearch is sent before SearchAction, so the analytics stream sees them in that
            // order.
            tracker.trackScreenView(HideSearch.INSTANCE);
            tracker.trackScreenView(SearchAction.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
