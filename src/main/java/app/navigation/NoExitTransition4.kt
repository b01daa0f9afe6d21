/*
 * Supplies an exit transition for animated navigation that ignores its scope and always returns
 * ExitTransition.None, so the leaving screen disappears without animation.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

object NoExitTransition4 : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        return ExitTransition.None
    }
}
