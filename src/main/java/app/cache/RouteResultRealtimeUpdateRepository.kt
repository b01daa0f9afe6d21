package app.cache

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The realtime updates of the connections the route result shows, kept while the result is open
 * (the app binds [ResultCache], SwitchingProvider); a new route search starts from an empty one.
 */
interface RouteResultRealtimeUpdateRepository {
    /** The stored updates by their connection's sections hash, as the result list applies them. */
    val results: StateFlow<Map<Int, ScheduleInfo>>

    /** Forgets every stored update. */
    fun clear()
}
