package route.update

import app.journey.serializers.RealtimeUpdateRequest
import app.journey.serializers.RealtimeUpdateResponse
import kotlin.coroutines.cancellation.CancellationException

class UpdateRouteJob(
    private val dependencies: UpdateRouteDependencies = UpdateRouteDependencies(),
    private val request: RealtimeUpdateRequest
) {

    /**
     * Logs the request, then returns the repository's answer as a Result, so failures reach the
     * caller as a failed Result.
     */
    suspend operator fun invoke(): Result<RealtimeUpdateResponse> {
        dependencies.logger.d { "route - getUpdate - $request" }
        return runCatching { dependencies.service.fetchRealtimeUpdate(request) }
            .onFailure { if (it is CancellationException) throw it }
    }
}
