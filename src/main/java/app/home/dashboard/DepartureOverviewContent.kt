/*
 * Draws the dashboard's departure overview on a themed, full-size background, aligned to the top,
 * inside an animated-visibility scope. The sheet's expanded flag drives both applyIfWithDefaults
 * and preferDeparture. Taps call onShowAll, and changes to the overview's height are passed to
 * onSelect.
 */
package app.home.dashboard

import app.modifier.accessibleClickable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import app.departure.DepartureOverview
import app.departure.DepartureResult
import app.compose.util.applyIfWithDefaults
import ui.component.ExpandableSheetState

class DepartureOverviewContent(
    private val sheetState: ExpandableSheetState,
    private val onShowAll: () -> Unit,
    private val departureState: DepartureResult,
    private val onSelect: (Dp) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val colors = HvvTheme.colors
        Box(
            modifier = Modifier
                .background(colors.background)
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            val description = stringResource(R.string.a11y_show_all_departures)
            // This value is negated again below, so preferDeparture ends up equal to
            // sheetState.isExpanded.
            val sheetDismissed = !sheetState.isExpanded
            val modifier = Modifier
                .applyIfWithDefaults(
                    sheetState.isExpanded
                )
            // The lambda is remembered per onShowAll, so accessibleClickable gets the same lambda
            // on each recomposition until onShowAll changes.
            val onClick = remember(onShowAll) { { onShowAll() } }
            // Both the accessible click and onOverviewClick lead to onShowAll, and the a11y
            // description comes from a string resource.
            DepartureOverview(
                modifier = modifier.accessibleClickable(
                    "Home.Departure.Overview",
                    a11yDescription = description,
                    onClick = onClick
                ),
                departureOverviewState = departureState,
                // The overview's tooltip is offered only while the sheet is expanded under it.
                preferDeparture = !sheetDismissed,
                onOverviewHeightChanged = onSelect,
                onOverviewClick = onShowAll
            )
        }
    }
}
