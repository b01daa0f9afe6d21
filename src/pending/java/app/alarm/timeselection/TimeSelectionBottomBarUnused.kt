/*
 * Builds the click handlers and screen hosts used by list screens. The dashboard and via-search
 * handlers each return a (Place, Int) lambda that reports an analytics event and then selects,
 * resolves or records the clicked place. DrawerInBackContent passes the measured width to the
 * drawer, and ModalDialogHostContent shows a dialog tied to a back stack entry. The dialog host
 * reports its disposal to the host state and switches the dialog visible once it enters
 * composition.
 */
package app.alarm.timeselection

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.dialog.ModalDialog
import app.map.dialog.ModalDialogContent
import app.dialog.ModalDialogHostState
import app.dialog.styleDialogWindow
import drawer.DrawerBoxContent
import app.drawer.DrawerInBackState
import app.events.AddressClickedEvent
import app.events.PoiClickedEvent
import app.events.UnresolvedPlaceClickedEvent
import app.events.ViaPlaceSelectedEvent
import app.history.PlaceHistoryType
import app.home.resolvePlace
import app.locality.PlaceType
import app.viasearch.RouteViaSearchUiState
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope

// The members of TimeSelectionBottomBar.kt that nothing calls (screen parts of other versions: the
// dashboard's and the via search's place clicks, a drawer and a dialog host).

internal fun dashboardPlaceClickHandler(
  viewModel: DashboardViewModel,
  analyticsViewModel: AnalyticsViewModel,
  onPlaceSelected: (Place) -> Unit,
  showSnackbar: (String, String?) -> Unit,
  onPlaceResolved: (Place, (String, String?) -> Unit) -> Unit,
  onResolveFailed: (String) -> Unit,
): (Place, Int) -> Unit = { place, index ->
  val onResolved = { resolvedPlace: Place -> onPlaceResolved(resolvedPlace, showSnackbar) }
  val onFailed = { message: String ->
    onResolveFailed(message)
    showSnackbar(message, null)
  }
  if (place.isResolved) {
    // Only addresses and POIs send a click event. Stations and every other place type are selected
    // without tracking.
    when (place.type) {
      is PlaceType.Station -> Unit
      is PlaceType.Address -> analyticsViewModel.analytics.trackEvent(AddressClickedEvent)
      is PlaceType.Poi -> analyticsViewModel.analytics.trackEvent(PoiClickedEvent)
      else -> Unit
    }
    // A resolved place is selected directly whatever its type, so resolvePlace runs only for
    // unresolved places.
    onPlaceSelected(place)
  } else {
    // The list position goes into the event, so the same place clicked at index 0 and at index 3
    // is reported differently.
    analyticsViewModel.analytics.trackEvent(UnresolvedPlaceClickedEvent(index))
    // On success, onResolved hands the place and showSnackbar to onPlaceResolved. On failure,
    // onFailed passes the message to onResolveFailed and then to showSnackbar with null as its
    // second argument.
    resolvePlace(viewModel, place, onResolved, onFailed)
  }
}

/**
 * The result count is 0 unless the UI state is Success; with five results it is 5. The place is
 * added to the VIA history before the keyboard is hidden and the selection callback runs.
 */
internal fun viaPlaceClickHandler(
  analyticsViewModel: AnalyticsViewModel,
  viewModel: RouteViaSearchViewModel,
  keyboardController: SoftwareKeyboardController?,
  onPlaceSelected: (Place, (Place) -> Unit) -> Unit,
  uiState: State<RouteViaSearchUiState>,
  onPlaceConfirmed: (Place) -> Unit,
): (Place, Int) -> Unit = { place, index ->
  val resultCount = (uiState.value as? RouteViaSearchUiState.Success)?.results?.size ?: 0
  analyticsViewModel.analytics.trackEvent(ViaPlaceSelectedEvent(place, index, resultCount, viewModel.query))
  viewModel.placeRepository.addToHistory(place, PlaceHistoryType.VIA)
  keyboardController?.hide()
  onPlaceSelected(place) { selectedPlace -> onPlaceConfirmed(selectedPlace) }
}

@Composable
internal fun DrawerInBackContent(
  drawerState: DrawerInBackState,
  content: @Composable (PaddingValues) -> Unit,
  drawerContent: @Composable () -> Unit,
  context: Context,
  scope: CoroutineScope,
  onCloseDrawer: () -> Unit,
) {
  // BoxWithConstraints supplies the maxWidth that DrawerBoxContent receives as its first argument.
  BoxWithConstraints {
    DrawerBoxContent(maxWidth, drawerState, content, drawerContent, context, scope, onCloseDrawer)
  }
}

@Composable
internal fun ModalDialogHostContent(
  backStackEntry: NavBackStackEntry,
  saveableStateHolder: SaveableStateHolder,
  isVisible: MutableState<Boolean>,
  hostState: ModalDialogHostState,
  dialog: ModalDialog,
  dialogProperties: State<DialogProperties>,
) {
  // Because the effect is keyed on the entry, onDialogDisposed runs when this content leaves
  // composition or the entry changes.
  DisposableEffect(backStackEntry) {
    onDispose { hostState.onDialogDisposed(dialog, backStackEntry) }
  }
  // The dialog content runs with the entry's owners and the saveable state holder in place.
  backStackEntry.LocalOwnersProvider(saveableStateHolder) {
    ModalDialogContent(isVisible, dialogProperties, dialog, backStackEntry, hostState)
  }
  // The parent must be a View, or the cast throws. The window stays null when that parent is not a
  // DialogWindowProvider.
  val parent = LocalView.current.parent as View
  val window = (parent as? DialogWindowProvider)?.window
  // SideEffect re-applies the window styling after every successful composition, so changed dialog
  // properties reach the window.
  SideEffect { styleDialogWindow(window, dialogProperties.value) }
  // Keyed on Unit, this sets isVisible to true once each time the content enters composition,
  // after its first frame is composed.
  LaunchedEffect(Unit) { isVisible.value = true }
}
