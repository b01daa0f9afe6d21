/*
 * Accepts a single click and returns without any effect at all.
 */
package app.home.dashboard

import app.ui.event.BaseClick

object NoOpClickLambda : (BaseClick) -> Unit {
    override fun invoke(p1: BaseClick) {
    }
}
