/*
 * Shared route-option callback that ignores the option it receives.
 */
package app.route.options

import app.routeoptions.RouteOption

internal object NoOpConsumer : (RouteOption) -> Unit {
    override fun invoke(option: RouteOption) {
    }
}
