/*
 * Renders the search toolbar inside a collapsible header and chooses one of two configurations by
 * the integer selector _v. Each branch reads its title, hint and accessibility text from string
 * resources and its colors from the current palette. It then hands these, the header progress and
 * the stored callbacks to SearchInputToolbar.
 */
package app.disturbance2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.route.compose.LocalColors
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.CollapsableHeaderScope
import ui.component.SearchInputToolbar

/**
 * The two callbacks are passed through unchanged, so both configurations share the same action and
 * text-change handling.
 */
class SearchHeaderContent(
    private val _v: Int,
    private val onAction: () -> Unit,
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: CollapsableHeaderScope,
        headerModifier: Modifier
    ) {
        // Selector 0 uses the line-selection title, hint and colors. Every other value falls back
        // to the station-search set.
        when (_v) {
            0 -> {
                // Inverts the scope's collapse progress, so 0.25 collapsed passes 0.75 to the
                // toolbar. The other branch computes this the same way.
                val progress = 1f - scope.collapseProgress
                val title = stringResource(R.string.disturbance_alarm_line_selection_title)
                val headerColor = LocalColors.current.lantaTroHeaderBackground
                val hint = stringResource(R.string.favorites_addline_search_hint)
                val inputDescription = stringResource(R.string.a11y_line_input)
                SearchInputToolbar(headerModifier, null, null, title, LocalColors.current.lantaTroHeaderContent, hint, inputDescription, progress, headerColor, onAction, onValueChange, null)
            }
            else -> {
                val progress = 1f - scope.collapseProgress
                val title = stringResource(R.string.station_search_title)
                val headerColor = LocalColors.current.stationSearchHeaderBackground
                val hint = stringResource(R.string.search_location_placeholder_enter_station)
                val inputDescription = stringResource(R.string.a11y_station_input)
                SearchInputToolbar(headerModifier, null, null, title, LocalColors.current.stationSearchHeaderContent, hint, inputDescription, progress, headerColor, onAction, onValueChange, null)
            }
        }
    }
}
