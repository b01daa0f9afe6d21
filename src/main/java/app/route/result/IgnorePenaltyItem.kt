package app.route.result

import app.routeoptions.RouteOption

/** Ignores the given route option. */
@Suppress("unused")
object IgnorePenaltyItem : (RouteOption) -> Unit {
    /**
     * Accepts an option and drops it, for places where selection is not handled.
     */
    override fun invoke(routeOption: RouteOption) {
        // No-op
    }
}
