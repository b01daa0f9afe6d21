/*
 * Dismisses one of three tooltip kinds on the dashboard view model and logs an analytics event for
 * it. Mode chooses the tooltip kind, the event and the order of the two calls.
 */
package app.home.dashboard

import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import app.tooltip.PermissionTooltipType
import app.ui.event.ActionDetails
import app.ui.event.DepartureLoad
import app.ui.event.DepartureScrollEnd

class TooltipActionHandler(
    val analytics: AnalyticsViewModel,
    val dashboard: DashboardViewModel,
    val mode: Int,
) :
    (Any?) -> Unit {
    /**
     * builds the favorite-tooltip handler, mode 1; the two view models come in reverse order to
     * the primary constructor.
     */
    constructor(dashboard: DashboardViewModel, analytics: AnalyticsViewModel) : this(analytics, dashboard, 1)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val tooltip = p1 as ReleaseNotesTooltip
                // here the event is tracked before the dismissal, while mode 1 dismisses first.
                analytics.analytics.trackEvent(DepartureScrollEnd.INSTANCE)
                dashboard.dismissReleaseNotesTooltip(tooltip)
            }
            1 -> {
                val tooltip = p1 as FavoriteTooltip
                dashboard.dismissFavoriteTooltip(tooltip)
                analytics.analytics.trackEvent(ActionDetails.INSTANCE)
            }
            else -> {
                val tooltip = p1 as PermissionTooltip
                // the event is logged only for a PermissionTooltipType, but the dismissal happens
                // either way.
                if (tooltip.type is PermissionTooltipType) {
                    analytics.analytics.trackEvent(DepartureLoad.INSTANCE)
                }
                dashboard.dismissPermissionTooltip(tooltip)
            }
        }
    }
}
