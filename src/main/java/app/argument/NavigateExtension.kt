package app.argument

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigates to [destination] with its arguments bundle and the given options, through
 * [DestinationNavigationKt.navigate] (flag 2 sends the destination's arguments).
 *
 * Callers pass the destination by name (`navigate(destination = ...)`): NavController's own generic
 * `navigate(route: T)` would otherwise take the call.
 */
fun NavController.navigate(destination: Destination, navOptions: NavOptions? = null) =
    DestinationNavigationKt.navigate(this, destination, navOptions, 2)
