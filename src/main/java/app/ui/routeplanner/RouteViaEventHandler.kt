/*
 * Passes one event to the via-search view model. The flag is fixed at construction, so every call
 * to one instance takes the same branch. The argument's type must match that branch.
 */
package app.ui.routeplanner

import app.hvv.common.unwrapCancellationException
import de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel
import errors.OfflineError
import errors.ServerError

// flag 0: repeat the search for the current query, 1: search for the given query,
// otherwise: map the given failure to a search state.
internal class RouteViaEventHandler(
    private val viewModel: RouteViaSearchViewModel,
    private val flag: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (flag) {
            // The argument is ignored here, so any value may be passed.
            0 -> viewModel.search(viewModel.query)
            // Any argument that is not a String throws ClassCastException.
            1 -> viewModel.search(p1 as String)
            else -> {
                viewModel.searchState.value = (
                    (p1 as Throwable).unwrapCancellationException().let {
                        if (it is OfflineError) {
                            NavCallbackAction
                        } else {
                            if (it is ServerError) {
                                HiddenState.INSTANCE
                            } else {
                                SearchingState.INSTANCE
                            }
                        }
                    }
                )
            }
        }
    }
}
