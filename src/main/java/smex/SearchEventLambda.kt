/*
 * Routes search-screen events by caseIndex: rerun the stored query, search for the string passed
 * as p1, or turn a thrown error into a results state.
 */
package smex

import app.hvv.common.unwrapCancellationException
import de.zenbetro.info.feature.station.screen.search.StationSearchViewModel
import errors.OfflineError
import errors.ServerError

class SearchEventLambda(
    private val viewModel: StationSearchViewModel,
    private val caseIndex: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> viewModel.search(viewModel.query)
            1 -> viewModel.search(p1 as String)
            else -> {
                val error = p1 as Throwable
                // The unwrapped error chooses the state, but GeneralFailure keeps the original
                // throwable.
                val localError = error.unwrapCancellationException()
                viewModel.resultsState.value = when (localError) {
                    is OfflineError -> InitialState.INSTANCE
                    is ServerError -> IdleState.INSTANCE
                    else -> GeneralFailure(error)
                }
            }
        }
    }
}
