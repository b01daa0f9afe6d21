/*
 * Resolves the settings store, logger and realtime update repository from the app's Koin container
 * once, at construction. As a RouteRepository, its invoke runs an UpdateRouteJob with itself and
 * the request.
 */
package route.update

import app.journey.serializers.RealtimeUpdateRequest
import co.touchlab.kermit.Logger as Logger2
import app.modules.AppContainer
import app.realtime.RealtimeUpdateRepository
import app.settings5.SettingsStore

class UpdateRouteDependencies : RouteRepository {
    val store: SettingsStore
    val logger: Logger2
    val service: RealtimeUpdateRepository

    init {
        AppContainer.koinApplication.koin.run {
            store = get<SettingsStore>()
            this@UpdateRouteDependencies.logger = get<Logger2>()
            service = get<RealtimeUpdateRepository>()
        }
    }

    /**
     * UpdateRouteJob rethrows cancellation, so it still propagates, while any other failure
     * becomes null.
     */
    override suspend operator fun invoke(request: RealtimeUpdateRequest) = UpdateRouteJob(this, request)().getOrNull()
}
