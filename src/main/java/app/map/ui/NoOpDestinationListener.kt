package app.map.ui

import app.route.map.DestinationInfo

/**
 * A destination callback that ignores the info it receives.
 */
internal object NoOpDestinationListener : (DestinationInfo) -> Unit {
    override fun invoke(it: DestinationInfo) {
    }
}
