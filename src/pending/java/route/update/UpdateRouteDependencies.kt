package route.update

import app.aida.crypto.TicketRepository
import app.modules.AppContainer
import app.realtime.RealtimeUpdateRepository
import logging.Logger

class UpdateRouteDependencies {
    val store: TicketRepository
    val logger: Logger
    val service: RealtimeUpdateRepository

    /**
     * Every instance resolves all three from the global AppContainer graph, so that graph must be
     * built before construction.
     */
    init {
        AppContainer.koinApplication.koin.run {
            store = get<TicketRepository>()
            logger = get<Logger>()
            service = get<RealtimeUpdateRepository>()
        }
    }
}
