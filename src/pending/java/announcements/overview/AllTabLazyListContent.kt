/*
 * Provides click handlers and list builders for screens that show favorite places and
 * subscriptions. A callable class turns a clicked favorite place into localized edit options and
 * shows them in a modal sheet. A builder returns a LazyListScope extension that lays out regular
 * places and then pinned places. Factory functions return lambdas that handle a chosen place state
 * or a clicked subscription. Each factory only captures its arguments, and the real work happens
 * when the returned lambda is invoked. Sheets are shown from coroutines launched in the scope the
 * caller passes in.
 */
package announcements.overview

import actions.SubscriptionClickAction
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import disturbance.LantaTroSubscription
import events.DisturbanceAlarmOptionsEvent
import events.FavoritePlaceStateEvent
import favorites.setplace.PlaceSelectLambda
import favorites.setplace.selectPlace
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import modal.ModalSheetState
import notifications.disturbance.LantaTroAction
import notifications.disturbance.showAlarmEditOptions
import permissions.launchResolution
import permissions.requestLocationPermission
import app.favorites.FavoritePlaceItem
import placelist.FavoritePlaceDivider
import placelist.FavoritePlacesBottomSpacer
import placelist.FavoritePlacesHeader
import placelist.FavoritePlacesTopSpacer
import placelist.PinnedPlaceItem
import placelist.PinnedPlacesDivider
import placelist.PinnedPlacesHeader
import placelist.PlaceholderPlaceItem
import placelist.showPlaceEditActions
import places.SpecialPlace
import announcements.overview.Idle
import announcements.overview.Loading
import placestate.LocationError
import placestate.LocationUnavailable
import placestate.PermissionRequired
import placestate.PlaceFound
import placestate.PlaceState
import placestate.ResolutionRequired
import reorder.ReorderState
import strings.resourceString as getLocalizedString
import search.SearchState
import announcement.ServiceType
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * Handles a click on a favorite [Place] by offering the fitting edit actions in a modal sheet.
 *
 * A special place that is still a placeholder is passed to [placeEditActionHandler] instead.
 *
 * @property context A [Context] used to fetch localized strings.
 * @property coroutineScope The [CoroutineScope] used to display the modal sheet.
 * @property placeEditActionHandler The handler for a special place that is still a placeholder.
 * @property modalSheetState The [ModalSheetState] used to display the action sheet.
 * @property analyticsViewModel The associated [AnalyticsViewModel] for firing analytics events.
 * @property onEditLocationClick The handler passed to the action sheet.
 * @property onEditNameClick The handler passed to the action sheet.
 * @property placesViewModel The associated [FavoritePlacesViewModel].
 */
class AllTabLazyListContent(
  private val context: Context,
  private val coroutineScope: CoroutineScope,
  private val placeEditActionHandler: (Place) -> Unit,
  private val modalSheetState: ModalSheetState,
  private val analyticsViewModel: AnalyticsViewModel,
  private val onEditLocationClick: (Place) -> Unit,
  private val onEditNameClick: (Place) -> Unit,
  private val placesViewModel: FavoritePlacesViewModel
) : (Place) -> Unit {

  /**
   * The option labels are chosen by place type and read from the context at click time. Example:
   * an ordinary place yields three labels (location, name, delete), a special place that is not a
   * placeholder yields two (location, delete), and a special placeholder yields none.
   */
  override fun invoke(updatedPlace: Place) {
    val options = if (updatedPlace.type is SpecialPlace) {
      buildList {
        if (updatedPlace.isPlaceholder()) {
          // The handler runs synchronously inside the list builder and adds nothing, so the
          // options list stays empty and the check below shows no sheet for this place.
          placeEditActionHandler(updatedPlace)
        } else {
          add(getLocalizedString(R.string.favorites_edit_location, context))
          add(getLocalizedString(R.string.favorite_location_edit_action_delete, context))
        }
      }
    } else {
      listOf(
        getLocalizedString(R.string.favorites_edit_location, context),
        getLocalizedString(R.string.favorites_edit_name, context),
        getLocalizedString(R.string.favorite_location_edit_action_delete, context)
      )
    }
    val actions = options.toImmutableList()
    // An empty list comes only from a special placeholder place, and in that case no sheet is
    // opened.
    if (actions.isNotEmpty()) {
      // The sheet is shown in a coroutine from the given scope, so invoke returns right after
      // launching it.
      coroutineScope.launch {
        showPlaceEditActions(
          modalSheetState,
          actions,
          context,
          analyticsViewModel,
          onEditLocationClick,
          updatedPlace,
          onEditNameClick,
          placesViewModel
        )
      }
    }
  }
}

/**
 * Builds the favorite places list: the [places] first, followed by the [pinnedPlaces].
 */
fun favoritePlacesContent(
  places: ArrayList<Place>,
  pinnedPlaces: SnapshotStateList<Place>,
  analyticsViewModel: AnalyticsViewModel,
  onPlaceClick: (Place) -> Unit,
  editMode: MutableState<Boolean>,
  onEditClick: (Place) -> Unit,
  onTogglePinClick: (Place) -> Unit,
  reorderState: ReorderState
): LazyListScope.() -> Unit = {
  item { FavoritePlacesTopSpacer() }
  places.forEachIndexed { index, place ->
    val previousPlace = places.getOrNull(index - 1)
    // A placeholder item receives the preceding place, or null at the start, and is never followed
    // by a divider. Only non-placeholder places get dividers.
    if (place.isPlaceholder()) {
      item { PlaceholderPlaceItem(previousPlace, place, analyticsViewModel, onPlaceClick) }
    } else {
      // The header precedes the first place that is no placeholder.
      if (previousPlace == null || previousPlace.isPlaceholder()) {
        // The header receives the previous place, which is null when the list starts with a real
        // place. Example: [placeholder P, C, D] yields P, header(P), C, divider, D, divider. A
        // header is emitted before any real place that directly follows a placeholder, so [C, P,
        // D] yields header(null), C, divider, P, header(P), D, divider.
        item { FavoritePlacesHeader(previousPlace) }
      }
      item {
        FavoritePlaceItem(place, editMode, analyticsViewModel, onPlaceClick, onEditClick, onTogglePinClick)
      }
      item { FavoritePlaceDivider() }
    }
  }
  item { PinnedPlacesHeader(editMode, pinnedPlaces, analyticsViewModel) }
  if (pinnedPlaces.isNotEmpty()) {
    // The pinned header is always emitted, even for an empty list, but the divider under it
    // appears only when at least one pinned place exists.
    item { PinnedPlacesDivider() }
  }
  for (place in pinnedPlaces) {
    // Keying each pinned item by its Place lets the lazy list keep that item's state when pinned
    // places change order. Pinned places must therefore be distinct under equals, because a
    // LazyList rejects duplicate keys. The other items have no keys and are matched by position.
    item(key = place) {
      PinnedPlaceItem(editMode, analyticsViewModel, place, onPlaceClick, onEditClick, onTogglePinClick, reorderState)
    }
    item { FavoritePlaceDivider() }
  }
  item { FavoritePlacesBottomSpacer() }
}

/**
 * Handles a [PlaceState] chosen on the set favorite place screen.
 */
fun onPlaceStateSelected(
  analyticsViewModel: AnalyticsViewModel,
  keyboardController: SoftwareKeyboardController?,
  searchState: SearchState,
  viewModel: SetFavoritePlaceViewModel,
  resolutionLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
  permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
  onPlaceSet: (Place, String) -> Unit,
  onBack: (Place) -> Unit
): (PlaceState) -> Unit = { placeState ->
  analyticsViewModel.analytics.trackEvent(FavoritePlaceStateEvent)
  when (placeState) {
    is PlaceFound -> selectPlace(
      keyboardController,
      searchState,
      viewModel,
      placeState.place,
      PlaceSelectLambda(onPlaceSet, onBack, 1)
    )
    is ResolutionRequired -> launchResolution(resolutionLauncher, placeState.request)
    is PermissionRequired -> requestLocationPermission(permissionLauncher)
    is LocationUnavailable, is LocationError -> viewModel.resetPlaceState()
    is Idle, is Loading -> Unit
  }
}

/**
 * Handles a click on a [LantaTroSubscription] by showing its edit options.
 */
fun onLantaTroSubscriptionClick(
  context: Context,
  coroutineScope: CoroutineScope,
  modalSheetState: ModalSheetState,
  analyticsViewModel: AnalyticsViewModel,
  notificationPermissionState: MutableState<Boolean>,
  pushEnabledState: State<Boolean>,
  viewModel: LantaTroTabViewModel,
  onEditClick: (LantaTroSubscription) -> Unit
): (LantaTroSubscription) -> Unit = { lantaTroSubscription ->
  val isNotificationPermissionGranted = notificationPermissionState.value
  val isPushEnabled = pushEnabledState.value
  val isActive = !lantaTroSubscription.isPaused
  val onToggleClick = LantaTroAction(viewModel, lantaTroSubscription, analyticsViewModel, 0)
  val onEdit = SubscriptionClickAction(onEditClick, lantaTroSubscription, analyticsViewModel, 10)
  val onDuplicateClick = LantaTroAction(viewModel, lantaTroSubscription, analyticsViewModel, 1)
  val onDeleteClick = LantaTroAction(viewModel, lantaTroSubscription, analyticsViewModel, 2)
  coroutineScope.launch {
    // The permission and push values are read when the click happens, before this coroutine
    // starts, so the sheet reflects those values. trackEvent below runs as soon as launch returns,
    // without waiting for the sheet to appear.
    showAlarmEditOptions(
      context,
      isActive,
      isNotificationPermissionGranted,
      isPushEnabled,
      modalSheetState,
      onEdit,
      onToggleClick,
      onDuplicateClick,
      onDeleteClick
    )
  }
  analyticsViewModel.analytics.trackEvent(DisturbanceAlarmOptionsEvent)
}
