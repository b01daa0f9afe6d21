/*
 * Route option handler that accepts any option and ignores it.
 */
package ui.component

import app.routeoptions.RouteOption

object NoOpEventHandler2 : (RouteOption) -> Unit {
    override fun invoke(it: RouteOption) {
        // Do nothing
    }
}
