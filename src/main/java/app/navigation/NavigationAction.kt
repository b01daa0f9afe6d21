/*
 * Wraps a navigation controller in a callable whose integer kind selects what it does. Kinds 4 and
 * 13 return a Flow of a value read from a back stack entry's saved state, and every other kind
 * performs one navigation and returns Unit. Each result flow drops nulls and, when collection
 * ends, runs a handler built from the same entry and key. Entries are looked up when the flow is
 * built, so they must already be on the back stack.
 */
package app.navigation

import androidx.lifecycle.asFlow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.alarm3.AddPlaceSpecialArgument
import app.argument.AppearanceSettingsRoute
import app.argument.InvalidLinkRoute
import app.argument.LanguageSettingsRoute
import app.argument.LicensesRoute
import app.argument.PrivacySettingsRoute
import app.argument.SetFavoriteSpecialRoute
import app.argument.StationSearchRoute
import app.argument.navigate
import kotlinx.coroutines.flow.Flow as Flow2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.filterNotNull
import app.route.map.RouteStyleLambda

class NavigationAction(val navController: NavHostController, val kind: Int) : () -> Any {

    /**
     * Observes a result stored in the saved state of a back stack entry; empty when no entry is found.
     */
    fun observeResult(): Flow2<*> {
        // Stays empty when no entry is found, so a collector completes at once without receiving
        // values.
        var result: Flow2<*> = emptyFlow<Any>()
        when (kind) {
            4 -> {
                val currentEntry = navController.currentBackStackEntry
                if (currentEntry != null) {
                    // Only non-null values reach collectors, so a cleared or unset key emits
                    // nothing.
                    val values = currentEntry.savedStateHandle.getLiveData<Any?>("RESULT_KEY_HOME_SHOW_DASHBOARD").asFlow()
                        .filterNotNull()
                    // Built from the same entry and key as the values; onCompletion runs it
                    // whether collection finishes, fails or is cancelled.
                    val cleanup = RemoveSavedStateKeyLambda(currentEntry, "RESULT_KEY_HOME_SHOW_DASHBOARD", null, 2)
                    @Suppress("UNCHECKED_CAST")
                    result = values.onCompletion(cleanup as suspend FlowCollector<Any>.(Throwable?) -> Unit)
                }
            }
            else -> {
                // getBackStackEntry throws IllegalArgumentException when no entry with this route
                // is on the back stack; that case becomes null.
                var routeSearchDestination: NavBackStackEntry? = try {
                    navController.getBackStackEntry("route/result")
                } catch (e: IllegalArgumentException) {
                    null
                }

                // Falls back to the current entry when the result entry is not on the back stack.
                if (routeSearchDestination == null) {
                    routeSearchDestination = navController.currentBackStackEntry
                }

                // With neither entry present, the empty flow from the start is returned.
                if (routeSearchDestination != null) {
                    val values = routeSearchDestination.savedStateHandle.getLiveData<Any?>("RETURN_KEY_ROUTE_VIA_ITEM").asFlow()
                        .filterNotNull()
                    val cleanup = RemoveSavedStateKeyLambda(routeSearchDestination, "RETURN_KEY_ROUTE_VIA_ITEM", null, 3)
                    @Suppress("UNCHECKED_CAST")
                    result = values.onCompletion(cleanup as suspend FlowCollector<Any>.(Throwable?) -> Unit)
                }
            }
        }
        return result
    }

    /**
     * Kind 13 reaches the route/result branch of observeResult; the returned value is a Flow for
     * kinds 4 and 13 and Unit for all others.
     */
    override fun invoke(): Any =
        when (kind) {
            4 -> observeResult()
            13 -> observeResult()
            else -> navigateAction()
        }

    /**
     * Kinds without a branch, including 4 and 13 if this is called directly, navigate up.
     */
    fun navigateAction() {
        when (kind) {
            // Kinds 0 and 3 open the same station search; only kind 0 applies the shared
            // navigation options.
            0 -> navController.navigate(destination = StationSearchRoute.INSTANCE, navOptions(RouteStyleLambda.STATION_SEARCH_NAV_OPTIONS as NavOptionsBuilder.() -> Unit))
            2 -> navController.navigateToHome()
            3 -> navController.navigate(destination = StationSearchRoute.INSTANCE, null)
            5 -> navController.navigateToRouteSearch()
            6 -> navController.navigate(destination = SetFavoriteSpecialRoute.INSTANCE)
            7 -> navController.navigateToSetFavoritePlace(AddPlaceSpecialArgument.INSTANCE, null)
            11 -> navController.navigate(destination = InvalidLinkRoute.INSTANCE, navOptions(RouteStyleLambda.HOME_NAV_OPTIONS_1 as NavOptionsBuilder.() -> Unit))
            18 -> navController.navigate(destination = PrivacySettingsRoute.INSTANCE)
            19 -> navController.navigate(destination = AppearanceSettingsRoute.INSTANCE)
            20 -> navController.navigate(destination = LanguageSettingsRoute.INSTANCE)
            22 -> navController.navigate(destination = LicensesRoute.INSTANCE)
            else -> navController.navigateUp()
        }
    }
}
