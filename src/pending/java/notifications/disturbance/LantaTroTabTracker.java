/*
 * Composable that sends an analytics event with the alarm count whenever the alarm tab's list
 * changes. It obtains AnalyticsViewModel and LantaTroTabViewModel from the current
 * ViewModelStoreOwner through Hilt factories. It collects alarmStateUi as state starting from
 * Loading.INSTANCE and takes the list when the state is AlarmsContent. That list goes to
 * AlarmsTrackingEffect in a LaunchedEffect keyed on it; the composable emits no UI.
 */
package notifications.disturbance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public abstract class LantaTroTabTracker {
    /**
     * i carries the caller's changed flags; with zero flags and a skipping composer the whole body
     * is bypassed.
     */
    public static final void trackLantaTroTab(Composer composer, int i) {
        // Each group opened must be closed in order, so this restart group is ended after both
        // branches.
        Composer startRestartGroup = composer.startRestartGroup(-1167443465);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1167443465, i, -1, "de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabTracking (LantaTroTabTracking.kt:11)");
            }
            // The start and end calls nest: the two groups opened for this lookup close together
            // after the view model is fetched, and any mismatch corrupts the composer's slot
            // table.
            startRestartGroup.startReplaceableGroup(-550968255);
            LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
            ViewModelStoreOwner current = localViewModelStoreOwner.getCurrent(startRestartGroup, 8);
            // Composing outside any ViewModelStoreOwner fails here with IllegalStateException.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, startRestartGroup, 8);
            startRestartGroup.startReplaceableGroup(564614654);
            // viewModel returns the instance already kept in the owner's store and creates one
            // only on the first call, so recompositions reuse the same AnalyticsViewModel;
            // creation extras come from the owner when it offers defaults, else empty.
            ViewModel viewModel = ViewModelKt.viewModel(AnalyticsViewModel.class, current, null, factory, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 4168, 0);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) viewModel;
            // The same lookup is repeated for LantaTroTabViewModel with its own balanced group
            // pair.
            startRestartGroup.startReplaceableGroup(-550968255);
            ViewModelStoreOwner current2 = localViewModelStoreOwner.getCurrent(startRestartGroup, 8);
            if (current2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory factory2 = HiltViewModelKt.createHiltViewModelFactory(current2, startRestartGroup, 8);
            startRestartGroup.startReplaceableGroup(564614654);
            ViewModel viewModel2 = ViewModelKt.viewModel(LantaTroTabViewModel.class, current2, null, factory2, current2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 4168, 0);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // Reads the latest value of alarmStateUi through lifecycle-aware collection, yielding
            // Loading.INSTANCE until the flow first emits.
            TabUiState tabUiState = (TabUiState) FlowExtKt.collectAsStateWithLifecycle((Flow) ((LantaTroTabViewModel) viewModel2).alarmStateUi, (Object) Loading.INSTANCE, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, startRestartGroup, 56, 14).getValue();
            // Any state that is not AlarmsContent gives a null list.
            AlarmsContent alarmsContent = tabUiState instanceof AlarmsContent ? (AlarmsContent) tabUiState : null;
            List alarms = alarmsContent != null ? alarmsContent.getAlarms() : null;
            // LaunchedEffect restarts only when the list key changes by equals: going from
            // AlarmsLoadingState with two alarms to AlarmsLoadedState with an equal list sends no
            // second event, while a change to three alarms relaunches it and tracks 3.
            EffectsKt.LaunchedEffect(alarms, new AlarmsTrackingEffect(alarms, analyticsViewModel, null), startRestartGroup, 72);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup gives null when nothing in the body can invalidate it; otherwise the
        // lambda below is registered for restarts.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // lets the recompose scope call this composable again
            endRestartGroup.updateScope((composer2, changed) -> {
                // ORing in 1 sets the low force bit, so the restarted call has nonzero flags and
                // never takes the skip branch.
                trackLantaTroTab(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
