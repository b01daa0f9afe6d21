/*
 * Composable that sends route-search analytics without drawing anything. It obtains
 * RouteSearchViewModel and AnalyticsViewModel through Hilt from the current ViewModelStoreOwner,
 * reports a screen view once, and collects the view model's query and focus flows as
 * lifecycle-aware State. It then picks an effect by the type of the current form state.
 * SearchProgress, unfinished SearchResults and SuggestionResults each launch one of the tracking
 * coroutines, keyed so that it reruns only when its keys change. Every other state launches
 * nothing.
 */
package routesearch;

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

import kotlin.coroutines.CoroutineContext;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import search.state.EmptyResults;
import search.state.NoInput;
import search.state.RouteSearchFormState;
import search.state.SearchError;
import search.state.SearchProgress;
import search.state.SearchResults;
import search.state.SuggestionResults;

import support.RestartScopes;

public abstract class RouteSearchTrackingKt {
   public static final void RouteSearchScreenTracking(Composer $composer, final int $changed) {
      Composer $composer2 = $composer.startRestartGroup(1062885024);
      // The function takes no parameter other than the composer. So when the caller reports no
      // change and the composer is skipping, the whole body is skipped and the effects launched
      // earlier stay in place.
      if ($changed == 0 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1062885024, $changed, -1, "de.zenbetro.info.feature.route.screen.search.RouteSearchScreenTracking (RouteSearchScreenTracking.kt:14)");
         }

         // The nested groups around each view model lookup must be opened and closed in the same
         // order on every composition.
         $composer2.startReplaceableGroup(-550968255);
         LocalViewModelStoreOwner ownerLocal = LocalViewModelStoreOwner.INSTANCE;
         ViewModelStoreOwner it = ownerLocal.getCurrent($composer2, 8);
         // Without a ViewModelStoreOwner there is nowhere to keep the view models, so this fails
         // at once with IllegalStateException.
         if (it == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
         }
         ViewModelProvider.Factory routeSearchFactory = HiltViewModelKt.createHiltViewModelFactory(it, $composer2, 8);
         $composer2.startReplaceableGroup(564614654);
         // When the owner already holds a RouteSearchViewModel, that instance is returned, so the
         // same one survives recompositions.
         ViewModel routeSearchModel = ViewModelKt.viewModel(RouteSearchViewModel.class, it, null, routeSearchFactory, $composer2, 4168, 0);
         $composer2.endReplaceableGroup();
         $composer2.endReplaceableGroup();
         RouteSearchViewModel routeSearchViewModel = (RouteSearchViewModel) routeSearchModel;
         $composer2.startReplaceableGroup(-550968255);
         // The same lookup is repeated for AnalyticsViewModel, so both view models come from the
         // current owner.
         it = ownerLocal.getCurrent($composer2, 8);
         if (it == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
         }
         ViewModelProvider.Factory analyticsFactory = HiltViewModelKt.createHiltViewModelFactory(it, $composer2, 8);
         $composer2.startReplaceableGroup(564614654);
         ViewModel analyticsModel = ViewModelKt.viewModel(AnalyticsViewModel.class, it, null, analyticsFactory, $composer2, 4168, 0);
         $composer2.endReplaceableGroup();
         $composer2.endReplaceableGroup();
         AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) analyticsModel;
         Unit unit = Unit.INSTANCE;
         // Keyed on Unit, which never changes. The screen view is sent once when this composable
         // enters composition and not again on recomposition.
         EffectsKt.LaunchedEffect(unit, new TrackScreenViewEffect(analyticsViewModel, null), $composer2, 70);
         // Collection follows the current owner's lifecycle. Reading the value below subscribes
         // this composable, so a new form state triggers recomposition.
         State uiState$delegate = FlowExtKt.collectAsStateWithLifecycle((StateFlow) routeSearchViewModel.queryStateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer2, 8, 7);
         // Only the State object is passed on, and the effects read it when they run. A change of
         // this flag alone launches no effect.
         State enabledState$delegate = FlowExtKt.collectAsStateWithLifecycle((StateFlow) routeSearchViewModel.focusStartFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer2, 8, 7);
         RouteSearchFormState formState = (RouteSearchFormState) uiState$delegate.getValue();
         // Each branch opens its own replaceable group. Switching between form state types
         // therefore removes the previous branch's effect and cancels its coroutine.
         if (formState instanceof SearchProgress) {
            $composer2.startReplaceableGroup(-1099114764);
            // Keyed on Unit, so it runs once per entry into SearchProgress. Staying in progress
            // across recompositions does not resend the event.
            EffectsKt.LaunchedEffect(unit, new TrackEnabledStateEffect(analyticsViewModel, enabledState$delegate, null), $composer2, 70);
            $composer2.endReplaceableGroup();
         } else if (formState instanceof SearchError) {
            // Error, empty and no-input states open empty groups and report nothing.
            $composer2.startReplaceableGroup(-1099114446);
            $composer2.endReplaceableGroup();
         } else if (formState instanceof EmptyResults) {
            $composer2.startReplaceableGroup(-1099114385);
            $composer2.endReplaceableGroup();
         } else if (formState instanceof NoInput) {
            $composer2.startReplaceableGroup(-1099114324);
            $composer2.endReplaceableGroup();
         } else if (formState instanceof SearchResults) {
            $composer2.startReplaceableGroup(-1099114256);
            // No event is sent while a search is still running. The effect starts once
            // searchOngoing is false.
            if (!((SearchResults) formState).searchOngoing) {
               // Keyed on the places and contacts lists. A result with different lists relaunches
               // the effect and reports the new count, while equal lists do not.
               EffectsKt.LaunchedEffect(((SearchResults) formState).places, ((SearchResults) formState).contacts, new TrackStopsEffect(analyticsViewModel, formState, enabledState$delegate, null), $composer2, 584);
            }

            $composer2.endReplaceableGroup();
         } else if (formState instanceof SuggestionResults) {
            $composer2.startReplaceableGroup(-1099113692);
            // Keyed on favorites and smexPlaces in the same way, so both events are sent again
            // whenever either list changes.
            EffectsKt.LaunchedEffect(((SuggestionResults) formState).favorites, ((SuggestionResults) formState).smexPlaces, new TrackResultsEffect(analyticsViewModel, formState, enabledState$delegate, null), $composer2, 584);
            $composer2.endReplaceableGroup();
         } else {
            // Any other form state type also reports nothing.
            $composer2.startReplaceableGroup(-1099113045);
            $composer2.endReplaceableGroup();
         }

         // Ends the trace event opened above only while tracing is in progress, which keeps start
         // and end paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Closes the restart group on both the skipped path and the executed path.
      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         // lets the runtime re-invoke this composable on recomposition
         RestartScopes.updateScope($changed, 13, scope);
      }

   }
}
