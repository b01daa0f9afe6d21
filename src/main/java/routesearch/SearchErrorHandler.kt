/*
 * Function object that applies a route search outcome to the view model's state, with variant
 * choosing how. The untyped invoke turns variant 0's boolean into a reload when true and passes
 * every other variant's throwable to the typed invoke. For variant 1 that replaces both queries
 * with new TextQuery instances, clears the pending locality and focuses the start field; variant 2
 * stores the error as the results state, and any other variant sets a query error state.
 */
package routesearch

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import errors.OfflineError
import errors.ServerError
import app.hvv.common.unwrapCancellationException
import kotlin.jvm.internal.Lambda
import app.ticket.availability.UnknownErrorState
import search.state.GeneralError
import search.state.NoConnectionError
import search.state.SearchServerError
import search.state.TextQuery

class SearchErrorHandler(
    val viewModel: RouteSearchViewModel,
    val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun invoke(e: Throwable) {
        when (variant) {
            1 -> {
                viewModel.startState.value = TextQuery()
                val destination = TextQuery()
                viewModel.destState.value = destination
                viewModel.pendingLocality.value = null
                viewModel.focusStartState.value = true
            }
            2 -> viewModel.resultsState.value = UnknownErrorState(e)
            else -> {
                val queryState = viewModel.queryState
                // Classification uses the unwrapped cause, while GeneralError keeps the original
                // throwable.
                val cause = e.unwrapCancellationException()
                queryState.value = if (cause is OfflineError) {
                    NoConnectionError.INSTANCE
                } else if (cause is ServerError) {
                    SearchServerError.INSTANCE
                } else {
                    GeneralError(e)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> if (p1 as Boolean) {
                viewModel.reload()
            }
            1 -> invoke(p1 as Throwable)
            2 -> invoke(p1 as Throwable)
            else -> invoke(p1 as Throwable)
        }
        return Unit
    }
}
