package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

// No enter animation when coming from the route result screen.
internal val ResultEnterTransition:
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
    {
        if (initialState.destination.route == "route/result")
            EnterTransition.None
        else
            null
    }
