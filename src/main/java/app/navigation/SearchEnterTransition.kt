package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

// No enter animation when coming from the route search screen.
internal val SearchEnterTransition:
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
    {
        if (initialState.destination.route == "route/search")
            EnterTransition.None
        else
            null
    }
