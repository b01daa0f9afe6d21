/*
 * One shared (RouteOption) -> Unit that discards the option it is given.
 */
package app.route.result

import app.routeoptions.RouteOption

data object StopIgnoringLambda : (RouteOption) -> Unit {
    override fun invoke(ignored: RouteOption) {
        // no-op
    }
}
