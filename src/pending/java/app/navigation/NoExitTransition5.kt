/*
 * Supplies an exit transition that never animates: every transition scope gets
 * ExitTransition.None, so the leaving screen disappears at once.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

private object NoExitTransition : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): ExitTransition {
        return ExitTransition.None
    }
}
