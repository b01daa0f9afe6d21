/*
 * Composable that sends analytics for the disturbance time selection screen. It gets an
 * AnalyticsViewModel from the current ViewModelStoreOwner through a Hilt factory and collects the
 * screen view model's disturbances as lifecycle-aware state. It then starts two effects: one sends
 * a screen-view event on each entry into composition, and one sends a count event each time the
 * list changes. The restart group lets Compose call the function again with the same arguments
 * when it must recompose.
 */
package app.alarm.timeselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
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

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

import app.announcements.list.ComposeLambdaDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class LantaTroTrackingUtils {

	/**
	 * Tracks the analytics events of the disturbance alarm time selection screen.
	 *
	 * @param viewModel The view-model of the tracked screen.
	 */
	public static final void trackTimeSelectionScreen(LantaTroViewModel viewModel, Composer composer, int changed) {
		Intrinsics.checkNotNullParameter(viewModel, "viewModel");
		Composer startRestartGroup = composer.startRestartGroup(311376752);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(311376752, changed, -1, "de.zenbetro.info.feature.lantatro.screen.time.LantaTroTimeSelectionScreenTracking (LantaTroTimeSelectionScreenTracking.kt:13)");
		}

		startRestartGroup.startReplaceableGroup(-550968255);
		// With no owner there is nowhere to store the view model, so the call throws.
		ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 8);
		if (current == null) {
			throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
		}
		ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, startRestartGroup, 8);
		startRestartGroup.startReplaceableGroup(564614654);
		// The view model is scoped to that owner, so repeated compositions under the same owner
		// get the same AnalyticsViewModel instance.
		final ViewModel viewModel2 = ViewModelKt.viewModel(AnalyticsViewModel.class, current, null, factory, startRestartGroup, 4168, 0);
		startRestartGroup.endReplaceableGroup();
		startRestartGroup.endReplaceableGroup();
		final AnalyticsViewModel viewModel3 = (AnalyticsViewModel) viewModel2;
		// Collection pauses while the lifecycle is below STARTED, so the list value can lag behind
		// while the screen is in the background.
		final State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((StateFlow) viewModel.disturbances, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, startRestartGroup, 8, 7);
		EffectsKt.LaunchedEffect(Unit.INSTANCE, new TrackScreenOpenedCoroutine(viewModel3, null), startRestartGroup, 70);
		// The effect is keyed on the list itself. A changed list cancels the running effect and
		// starts a new one, which reads the state again. An equal list does not restart it.
		EffectsKt.LaunchedEffect((List) collectAsStateWithLifecycle.getValue(), new TrackResultsCountCoroutine(viewModel3, collectAsStateWithLifecycle, null), startRestartGroup, 72);

		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			// Registers how to run this function again with the same view model and change flags
			// when its scope is invalidated.
			endRestartGroup.updateScope(new ComposeLambdaDispatcher(viewModel, changed, 3));
		}
	}

}
