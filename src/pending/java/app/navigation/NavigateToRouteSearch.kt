/*
 * Adapts an eight-argument callback into a route search navigation. The values are repacked into a
 * RouteSearchArgument and sent through the controller with the shared route search nav options.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.places.LocationSource
import app.route.map.RouteStyleLambda
import de.zenbetro.info.navigation.argument.RouteSearchArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime

// Builds a route search argument and navigates to the route search.
internal class NavigateToRouteSearch(
    private val navController: NavHostController,
) : (
    Boolean,
    LocalDateTime?,
    Boolean,
    LocationSource?,
    LocationSource?,
    Place?,
    Boolean,
    Boolean,
) -> Unit {
    /**
     * The parameters are positional, so callers must keep this order: isDeparture, dateTime,
     * immediateSearch, start, destination, via, then the two filter flags.
     */
    override fun invoke(
        isDeparture: Boolean,
        dateTime: LocalDateTime?,
        immediateSearch: Boolean,
        start: LocationSource?,
        destination: LocationSource?,
        via: Place?,
        useLiveData: Boolean,
        onlyLowFloorVehicles: Boolean,
    ) {
        // clearRouteList is set to true on every call, and all other fields are copied unchanged
        // from the parameters.
        val argument =
            RouteSearchArgument(
                startLocation = start,
                destinationLocation = destination,
                viaStation = via,
                useLiveData = useLiveData,
                onlyLowFloorVehicles = onlyLowFloorVehicles,
                clearRouteList = true,
                isDeparture = isDeparture,
                dateTime = dateTime,
                immediateSearch = immediateSearch,
            )
        // The options are rebuilt from RouteStyleLambda.routeSearchOptions on each invocation.
        val navOptions = navOptions(RouteStyleLambda.routeSearchOptions)
        navController.navigateToRouteSearch(
            routeSearchArgument = argument,
            navOptions = navOptions,
        )
    }
}
