/*
 * Supplies a navigation transition lambda that always returns EnterTransition.None, so
 * destinations appear without an enter animation.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

object NoEnterTransition2 : (AnimatedContentTransitionScope<Any?>) -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<Any?>): EnterTransition =
        EnterTransition.None
}
