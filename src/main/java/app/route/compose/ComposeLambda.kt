package app.route.compose

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.departure.DepartureErrorHandler
import app.departure.FavoriteLineStateLoader
import app.model.departure.DepartureCluster
import app.tooltip2.TooltipRepositoryImpl
import app.ui.event.ResultLineBookmark
import app.util.exceptionHandler
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import de.zenbetro.info.feature.home.screen.home.HomeViewModel

/**
 * Two-argument callbacks of the home screen and the navigation, selected by [kind] (the kinds that
 * nothing in the tree creates, screen contents of other versions among them, are gone).
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 6 adds a departure cluster's line (p1) at position p2 to the favourite lines; every
     * other kind gets whether the dialog is shown (p1) and the current route (p2).
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            6 -> {
                val departure = p1 as DepartureCluster
                val index = (p2 as Number).toInt()
                val viewModel = first as HomeViewModel
                val dataStore = (viewModel.tooltipRepository as TooltipRepositoryImpl).preferences
                val homeScreenViewModel = second as DepartureViewModel
                val analyticsViewModel = third as AnalyticsViewModel

                // The flag is written before the loader job starts, so it is set even if loading
                // later fails.
                dataStore.edit { putBoolean("added_favorite_line_via_departures", true) }
                val line = departure.line
                // Runs in the departure view model's scope, so the job is cancelled when that view
                // model is cleared. Errors go to DepartureErrorHandler.
                homeScreenViewModel.viewModelScope.launch(
                    homeScreenViewModel.exceptionHandler(DepartureErrorHandler(homeScreenViewModel, 0)),
                ) {
                    FavoriteLineStateLoader(homeScreenViewModel, line).load()
                }
                // Tracked as the line bookmarked from the departures of the station it was shown at.
                analyticsViewModel.analytics.trackEvent(
                    ResultLineBookmark(
                        isSelected = true,
                        line = line,
                        position = index,
                        title = departure.departureStation.name ?: "",
                    )
                )
            }

            else -> {
                // Reached by every kind not matched above.
                val i = p1 as Boolean
                val route = p2 as String?

                if (route != "dialog/generalAnnouncements") {
                    (first as AppViewModel).showAnnouncementsDialog(second as NavHostController)
                }

                (third as (Boolean) -> Unit).invoke(i)
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
