package route.update

import app.journey.serializers.RealtimeUpdateRequest
import app.journey.serializers.RealtimeUpdateResponse

/**
 * Realtime updates of a planned route. The app binds [UpdateRouteDependencies] (SwitchingProvider
 * case 53, ModuleProvider kind 27); the bookmarks' update worker and the route detail take it.
 */
interface RouteRepository {
    /** The refreshed trips of the request's legs, or null when the update failed. */
    suspend operator fun invoke(request: RealtimeUpdateRequest): RealtimeUpdateResponse?
}
