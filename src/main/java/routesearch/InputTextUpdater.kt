/*
 * Adapts the view model's updateInputText into a (String) -> Unit callback, forwarding each query
 * as is.
 */
package routesearch

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel

class InputTextUpdater(
    private val viewModel: RouteSearchViewModel,
) : (String) -> Unit {

    override fun invoke(query: String) = viewModel.updateInputText(query)
}
