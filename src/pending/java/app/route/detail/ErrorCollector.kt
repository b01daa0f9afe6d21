/*
 * Wraps the error in ErrorState and emits it on actionChannel; this must run inside a coroutine.
 */
package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel

class ErrorCollector(
    private val model: RouteDetailViewModel,
    private val error: Throwable,
) {
    suspend fun collect() {
        model.actionChannel.emit(ErrorState(error))
    }
}
