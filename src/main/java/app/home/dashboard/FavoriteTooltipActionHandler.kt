/*
 * Acts on the option a user picks for a favorite-place tooltip. handle shows a selection dialog
 * with the navigator strings and tracks an analytics event for the answer. For a picked option, it
 * first dismisses the tooltip and then saves the place as the home or work favorite or passes it
 * to onPlaceSelected.
 */
package app.home.dashboard

import android.content.Context
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import app.ui.event.ActionNone
import app.ui.event.SwapAction
import app.ui.event.SwapReverse
import app.ui.event.SwapStations
import app.places.HomeFavorite
import app.places.WorkFavorite
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.NoSelection
import app.screen.lambdas.SelectionDialogState
import kotlinx.collections.immutable.ImmutableList

class FavoriteTooltipActionHandler(
    private val tooltipRepository: SelectionDialogState,
    private val navigator: ImmutableList<String>,
    private val analytics: AnalyticsViewModel,
    private val dashboardViewModel: DashboardViewModel,
    private val tooltip: FavoriteTooltip,
    private val context: Context,
    private val onPlaceSelected: (Place) -> Unit
) {
    suspend fun handle() {
        // handle is a suspend function, so it must run from a coroutine; a NoSelection result only
        // tracks ActionNone.
        val selection = tooltipRepository.showSelection(navigator)
        when (selection) {
            is NoSelection -> analytics.analytics.trackEvent(ActionNone.INSTANCE)
            is IndexedSelection -> {
                // Dismissal comes first, so it happens even when the label matches none of the
                // branches below.
                dashboardViewModel.dismissFavoriteTooltip(tooltip)
                val optionLabel = selection.optionLabel
                val place = tooltip.place
                // Labels are matched against localized strings, so the navigator list must hold
                // exactly those strings; any other label gets no event and no place action.
                when {
                    optionLabel == context.getString(R.string.tooltip_favorite_action_home) -> {
                        analytics.analytics.trackEvent(SwapStations)
                        dashboardViewModel.selectPlace(place, HomeFavorite)
                    }
                    optionLabel == context.getString(R.string.tooltip_favorite_action_work) -> {
                        analytics.analytics.trackEvent(SwapReverse)
                        dashboardViewModel.selectPlace(place, WorkFavorite)
                    }
                    optionLabel == context.getString(R.string.tooltip_favorite_action_other) -> {
                        analytics.analytics.trackEvent(SwapAction)
                        onPlaceSelected(place)
                    }
                }
            }
        }
    }
}
