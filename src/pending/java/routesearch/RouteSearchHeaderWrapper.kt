/*
 * Stores every argument of RouteSearchScreenHeader so the same call can be run again as a
 * (Composer, Int) function.
 */
package routesearch

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ticket.availability.ChangeState
import search.state.RouteSearchInputState

/**
 * Calls RouteSearchScreenHeader again with the same arguments when it is recomposed.
 */
class RouteSearchHeaderWrapper(
    private val modifier: Modifier,
    private val searchState: ChangeState?,
    private val startLocation: RouteSearchInputState?,
    private val destinationLocation: RouteSearchInputState?,
    private val startEnabled: Boolean,
    private val destinationEnabled: Boolean,
    private val scale: Float,
    private val onStartChanged: (String) -> Unit,
    private val onDestinationChanged: (Boolean) -> Unit,
    private val onSwap: () -> Unit,
    private val onBack: () -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and the Int are not used. The header is always called with the values fixed
     * when the wrapper was built, so showing different values needs a new wrapper.
     */
    override fun invoke(composer: Composer, p2: Int) {
        RouteSearchScreenHeader(
            modifier, searchState, startLocation, destinationLocation,
            startEnabled, destinationEnabled, scale,
            onStartChanged, onDestinationChanged, onSwap, onBack
        )
    }
}
