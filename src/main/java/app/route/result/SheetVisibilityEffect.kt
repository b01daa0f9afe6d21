package app.route.result

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.route.state.SheetVisibility
import de.zenbetro.info.analytics.AnalyticsViewModel

/**
 * Reports what the route result shows each time one of its sheets opens or closes: the date-time
 * sheet ([sheetVisibility]), the options sheet ([sheetState]) or neither.
 */
@Composable
fun SheetVisibilityEffect(sheetVisibility: SheetVisibility, sheetState: ModalBottomSheetValue) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val dateTimeShown = sheetVisibility == SheetVisibility.SHOWN
    val optionsShown = sheetState != ModalBottomSheetValue.Hidden
    LaunchedEffect(dateTimeShown, optionsShown) { analyticsViewModel.trackRouteResultSheets(dateTimeShown, optionsShown) }
}
