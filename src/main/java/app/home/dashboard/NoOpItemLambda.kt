/*
 * Takes one click argument and returns at once, doing nothing.
 */
package app.home.dashboard

import app.ui.event.BaseClick

object NoOpItemLambda : (BaseClick) -> Unit {
    override fun invoke(p1: BaseClick) {
    }
}
