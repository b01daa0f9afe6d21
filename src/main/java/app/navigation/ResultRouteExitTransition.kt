/*
 * Suppresses the exit animation only when the target destination's route is "route/result".
 * Returning null for every other target lets the navigation host fall back to its default exit
 * transition.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object ResultRouteExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) ->
ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return if (scope.targetState.destination.route == "route/result") ExitTransition.None else null
    }
}
