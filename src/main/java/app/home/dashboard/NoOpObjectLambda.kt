/*
 * Takes a click plus an integer and returns, doing nothing.
 */
package app.home.dashboard

import app.ui.event.BaseClick

object NoOpObjectLambda : (BaseClick, Int) -> Unit {
    override fun invoke(
        p0: BaseClick,
        p1: Int,
    ) {
    }
}
