package app.route.result

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.route.options.RouteResultOptions
import app.routeoptions.RouteOption
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import kotlinx.collections.immutable.ImmutableSet

/** A choice the route result's options sheet offers (RouteSortings.activeSortings). */
typealias SimpleAnnouncementFilter = RouteOption

/**
 * The route result's options sheet: the offered [options] with the [selectedFilters] chosen. A
 * switched option is applied to the search by the result's view model (the sheet stands in its
 * screen's entry); closing ([onLocaleClick]) and Done ([onTimeClick], then [onPriceClick], which
 * loads the connections again) hide the sheet through the screen's back handler, and the reset
 * goes back to the default options. The window's bar icons follow the sheet only while it is
 * shown ([expanded]). The sheet has no departure-or-arrival switch and no link: [onDateClick] and
 * [onLinkClick] are not called from it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConnectionDetailSheetContent(
    options: Set<SimpleAnnouncementFilter>,
    selectedFilters: ImmutableSet<RouteOption>,
    expanded: ModalBottomSheetValue,
    onLocaleClick: () -> Unit,
    onTimeClick: () -> Unit,
    onDateClick: (Boolean) -> Unit,
    onLinkClick: (String?) -> Unit,
    onPriceClick: () -> Unit,
) {
    val viewModel = hiltViewModel<RouteResultViewModel>()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    RouteResultOptions(
        options = options,
        selectedOptions = selectedFilters,
        darkTheme = expanded != ModalBottomSheetValue.Hidden,
        onDismiss = {
            onLocaleClick()
            backDispatcher?.onBackPressed()
        },
        onClear = {
            onTimeClick()
            onPriceClick()
            backDispatcher?.onBackPressed()
        },
        onItemClick = { option -> viewModel.selectRouteOption(option) },
        onItemIgnore = { option -> viewModel.selectRouteOption(option) },
        onReset = { viewModel.onFilterReset() },
    )
}
