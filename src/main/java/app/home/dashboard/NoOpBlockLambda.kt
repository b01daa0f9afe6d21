/*
 * Accepts a click and an integer, returning without any effect.
 */
package app.home.dashboard

import app.ui.event.BaseClick

object NoOpBlockLambda : (BaseClick, Int) -> Unit {
    override fun invoke(
        p0: BaseClick,
        p1: Int,
    ) {
    }
}
