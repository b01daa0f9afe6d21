/*
 * Bundles view-model actions and flow factories into one function object, with n choosing the
 * branch. Branches 0 to 2 change view-model state and return Unit, 3 returns a shared flow, and
 * any other n returns a state flow or null.
 */
package app.route.result

import app.routeoptions.RouteOption
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onSubscription

/** Route result callbacks and flow initializers, selected by [n]. */
@Suppress("unused")
class ResultActionLambda(
    private val viewModel: RouteResultViewModel,
    private val n: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (n) {
        0 -> {
            viewModel.swapLocations()
            Unit
        }
        1 -> {
            viewModel.dialogState.value = null
            Unit
        }
        2 -> {
            viewModel.showSharedElementTransitions = false
            Unit
        }
        3 -> {
            // Each subscriber first receives, through its own collector, the lazyStart flow's
            // values, or the stored penalties when lazyStart is null.
            val flow = MutableSharedFlow<Set<RouteOption>>(replay = 1)
            flow.onSubscription { loadScheduleInfo(viewModel) }
        }
        else -> viewModel.deeplinkRouteOptions?.let { options -> MutableStateFlow(options) }
    }
}
