/*
 * Suspending block that wraps the captured throwable in an ErrorState and emits it on the view
 * model's actionChannel.
 */
package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import kotlinx.coroutines.CoroutineScope

class EmitErrorCoroutine(
    private val viewModel: RouteDetailViewModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.actionChannel.emit(ErrorState(error))
    }
}
