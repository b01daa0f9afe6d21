/*
 * Handles a tap on a route option. It logs an analytics event that depends on the option's type
 * and on kind, then passes the option to the view model's selectRouteOption. invoke only delegates
 * to handleRouteOption. Of the two kind branches, only the IconPairRouteOption event differs.
 */
package app.route.result

import android.content.Context
import androidx.compose.runtime.State
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import app.ui.event.ClickOption
import app.ui.event.ClickOptionName
import app.ui.event.ClickSelect
import app.routeoptions.HandicapWheelchair
import app.routeoptions.IconPairRouteOption
import app.routeoptions.JourneyChangeOption
import app.routeoptions.MobilityToDestOption
import app.routeoptions.MobilityToStartOption
import app.routeoptions.RouteOption
import app.routeoptions.RouteOptionItem
import app.routeoptions.RouteOptionWithIcon

class RouteOptionClickHandler(
    val analytics: AnalyticsViewModel,
    val context: Context,
    val viewModel: RouteResultViewModel,
    val state: State<Set<RouteOption>>,
    val kind: Int,
) : (RouteOption) -> Unit {
    private fun handleRouteOption(routeOption: RouteOption) {
        // kind 0 gives ClickOption, and any other value gives ClickOptionName.
        when (kind) {
            0 -> {
                // The other listed option types log no event.
                when (routeOption) {
                    is IconPairRouteOption -> {
                        // state.value is read before selectRouteOption, so the flag records
                        // whether the option was selected before this tap.
                        analytics.analytics.trackEvent(
                            ClickOption(
                                context.getString(routeOption.labelRes),
                                state.value.contains(routeOption)
                            )
                        )
                    }
                    is HandicapWheelchair -> {
                        // Logs whether the wheelchair option is in the selected set, and does so
                        // the same way for every kind.
                        analytics.analytics.trackEvent(ClickSelect(state.value.contains(routeOption)))
                    }
                    is RouteOptionItem,
                    is JourneyChangeOption,
                    is RouteOptionWithIcon -> {
                    }
                    is MobilityToDestOption,
                    is MobilityToStartOption -> {
                    }
                }
                // Selection is applied after logging, including for the types that log nothing.
                viewModel.selectRouteOption(routeOption)
            }
            else -> {
                when (routeOption) {
                    is IconPairRouteOption -> {
                        // Logs only the label, without the selected flag.
                        analytics.analytics.trackEvent(
                            ClickOptionName(
                                context.getString(
                                    routeOption.labelRes)
                            )
                        )
                    }
                    is HandicapWheelchair -> {
                        analytics.analytics.trackEvent(ClickSelect(state.value.contains(routeOption)))
                    }
                    is RouteOptionItem,
                    is JourneyChangeOption,
                    is RouteOptionWithIcon -> {
                    }
                    is MobilityToDestOption,
                    is MobilityToStartOption -> {
                    }
                }
                viewModel.selectRouteOption(routeOption)
            }
        }
    }

    override fun invoke(routeOption: RouteOption) {
        handleRouteOption(
            routeOption
        )
    }
}
