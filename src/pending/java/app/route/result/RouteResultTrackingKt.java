/*
 * Composable that sends analytics for the route result screen. It gets the RouteResultViewModel
 * and AnalyticsViewModel from the current ViewModelStoreOwner through Hilt, and collects the route
 * result state flow with lifecycle awareness. It also wraps the date-time sheet and options sheet
 * values in remembered derived states. One LaunchedEffect, keyed by both derived booleans, runs
 * VisibilityTrackingEffect; a second, keyed by a derived schedule and list, runs
 * ScheduleTrackingEffect only while the state is a ResultState. Every start group call is paired
 * with an end call in the order shown.
 */
package app.route.result;

import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import database2.DeferredAction;
import app.compose.RecomposeLambda;
import app.flow.Flow3;
import kotlin.jvm.internal.Intrinsics;
import app.lambda.ValueLambda;
import app.route.state.SheetVisibility;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel;
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule;

import java.util.List;

public abstract class RouteResultTrackingKt {
    /**
     * n carries change bits from the caller: mask 0xE covers the first parameter and 0x70 the
     * second.
     */
    public static final void trackRouteResultScreen(final SheetVisibility dateTimeContainerState, final ModalBottomSheetValue optionsSheetValue, Composer composer, final int n) {
        Intrinsics.checkNotNullParameter(dateTimeContainerState, "dateTimeContainerState");
        Intrinsics.checkNotNullParameter(optionsSheetValue, "optionsSheetValue");
        // The group key identifies this call; the endRestartGroup at the end pairs with it so this
        // function can be recomposed alone.
        composer = composer.startRestartGroup(2090038752);
        int n3 = n;
        // When the caller gave no bits, the composer is asked: 4 means changed and 2 unchanged for
        // the first parameter, 32 and 16 for the second.
        if ((n & 0xE) == 0) {
            n3 = ((composer.changed(dateTimeContainerState) ? 4 : 2) | n);
        }
        int n4 = n3;
        if ((n & 0x70) == 0) {
            n4 = (n3 | (composer.changed(optionsSheetValue) ? 32 : 16));
        }
        // Example: both unchanged gives 2|16 = 0x12, so the body is skipped when the composer
        // allows it. If only the first changed, 4|16 = 0x14 and 0x14 & 0x5B = 0x10, so the body
        // runs.
        if ((n4 & 0x5B) == 0x12 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Tracing runs only when a trace is active; the matching traceEventEnd closes it
            // below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2090038752, n4, -1, "de.zenbetro.info.feature.route.screen.result.RouteResultScreenTracking (RouteResultScreenTracking.kt:20)");
            }
            composer.startReplaceableGroup(-550968255);
            final ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 8);
            // Without an owner no ViewModel can be scoped, so composition fails with
            // IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            final ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
            composer.startReplaceableGroup(564614654);
            // The ViewModel comes from the owner's store, so later compositions with the same
            // owner get the same instance.
            final ViewModel viewModel = ViewModelKt.viewModel(RouteResultViewModel.class, owner, null, factory, composer, 4168, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            final RouteResultViewModel routeResultViewModel = (RouteResultViewModel)viewModel;
            composer.startReplaceableGroup(-550968255);
            final ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 8);
            if (owner2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            final ViewModelProvider.Factory factory2 = HiltViewModelKt.createHiltViewModelFactory(owner2, composer, 8);
            composer.startReplaceableGroup(564614654);
            // The same lookup is repeated for the analytics ViewModel; both group pairs must stay
            // balanced.
            final ViewModel viewModel2 = ViewModelKt.viewModel(AnalyticsViewModel.class, owner2, null, factory2, composer, 4168, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            final AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel)viewModel2;
            // The lifecycle owner and minimum state are passed as null with defaults requested, so
            // the library defaults apply.
            final State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow3)routeResultViewModel.routeResultStateFlow, (LifecycleOwner)null, (Lifecycle.State)null, null, composer, 8, 7);
            composer.startReplaceableGroup(-1735698331);
            // True only when the first parameter was reported changed, which forces a new derived
            // state for the new value.
            final boolean changed = (n4 & 0xE) == 4;
            Object rememberedValue = composer.rememberedValue();
            // The derived state is built on first composition or when its input changed; otherwise
            // the stored one is reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = SnapshotStateKt.derivedStateOf(new ValueLambda(dateTimeContainerState, 17));
                composer.updateRememberedValue(rememberedValue);
            }
            final State state = (State)rememberedValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1735698171);
            // Same pattern for the options sheet value, driven by the second parameter's changed
            // bit.
            final boolean changed2 = (n4 & 0x70) == 32;
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = SnapshotStateKt.derivedStateOf(new ValueLambda(optionsSheetValue, 18));
                composer.updateRememberedValue(rememberedValue2);
            }
            final State state2 = (State)rememberedValue2;
            composer.endReplaceableGroup();
            // The effect restarts whenever either sheet's visibility changes
            final Boolean value = Boolean.valueOf(((Boolean)state.getValue()).booleanValue());
            final Boolean value2 = Boolean.valueOf(((Boolean)state2.getValue()).booleanValue());
            // The State objects are passed so the effect can read current values after launch.
            // Compose cancels and relaunches the coroutine when either key changes.
            EffectsKt.LaunchedEffect(value, value2, new VisibilityTrackingEffect(analyticsViewModel, state, state2, null), composer, 512);
            final RouteResultState routeResultState = (RouteResultState)collectAsStateWithLifecycle.getValue();
            // Parcelable states, Loading and SuccessIndividualRoute carry no schedule list, so
            // schedule tracking is skipped for them.
            final boolean notResult = routeResultState instanceof RouteResultStateParcelable || routeResultState instanceof Loading || routeResultState instanceof SuccessIndividualRoute;
            if (!notResult && routeResultState instanceof ResultState) {
                composer.startReplaceableGroup(-1735697344);
                // A route result state that differs by equals rebuilds both derived states below.
                final boolean changed3 = composer.changed(routeResultState);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = SnapshotStateKt.derivedStateOf(new ValueLambda(routeResultState, 19));
                    composer.updateRememberedValue(rememberedValue3);
                }
                final State state3 = (State)rememberedValue3;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(-1735697196);
                final boolean changed4 = composer.changed(routeResultState);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    // The second derived state receives the route result state and the first
                    // derived state.
                    rememberedValue4 = SnapshotStateKt.derivedStateOf(new DeferredAction(17, routeResultState, state3));
                    composer.updateRememberedValue(rememberedValue4);
                }
                final State state4 = (State)rememberedValue4;
                composer.endReplaceableGroup();
                final Schedule schedule = (Schedule)state3.getValue();
                final List list = (List)state4.getValue();
                // The keys are the current schedule and list, so a new value of either relaunches
                // ScheduleTrackingEffect.
                EffectsKt.LaunchedEffect(schedule, list, new ScheduleTrackingEffect(analyticsViewModel, state3, state4, null), composer, 584);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Null when nothing read here can trigger recomposition. Otherwise a RecomposeLambda
        // holding n and both original arguments is registered for the restart.
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeLambda(n, dateTimeContainerState, 5, optionsSheetValue));
        }
    }
}
