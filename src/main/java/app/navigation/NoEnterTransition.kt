package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/** Removes the transition when entering a screen. */
val NoEnterTransition = { _: AnimatedContentTransitionScope<NavBackStackEntry> -> EnterTransition.None }
