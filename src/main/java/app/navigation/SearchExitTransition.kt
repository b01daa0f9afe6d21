package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

// No exit animation when going to the route search screen.
internal val SearchExitTransition:
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
    {
        if (targetState.destination.route == "route/search")
            ExitTransition.None
        else
            null
    }
