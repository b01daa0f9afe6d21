package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/** Removes the transition when exiting a screen. */
val NoExitTransition = { _: AnimatedContentTransitionScope<NavBackStackEntry> -> ExitTransition.None }
