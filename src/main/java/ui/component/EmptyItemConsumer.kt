/*
 * Route-option callback that ignores its argument, for callers needing a consumer.
 */
package ui.component

import app.routeoptions.RouteOption

object EmptyItemConsumer : (RouteOption) -> Unit {
    override fun invoke(routeOption: RouteOption) = Unit
}
