package route.update

import app.journey.serializers.RealtimeUpdateRequest

class UpdateRouteJob(
    private val dependencies: UpdateRouteDependencies = UpdateRouteDependencies(),
    private val request: RealtimeUpdateRequest
) {

    /**
     * Logs the request, then returns the repository's Result unchanged, so failures reach the
     * caller as a failed Result.
     */
    suspend operator fun invoke(): Result<Update> {
        dependencies.logger.d { "route - getUpdate - $request" }
        return dependencies.service.fetchRealtimeUpdate(request)
    }
}
