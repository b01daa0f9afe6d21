package app.cache

import app.cache.RouteResultRealtimeUpdateRepository
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import kotlinx.coroutines.flow.MutableStateFlow

class ResultCache : RouteResultRealtimeUpdateRepository {

    /**
     * Mutable working copy keyed by the connection's sections hash; results republishes snapshots
     * of it to collectors.
     */
    private val entries = mutableMapOf<Int, ScheduleInfo>()
    override val results = MutableStateFlow(emptyMap<Int, ScheduleInfo>())

    /** Keeps the realtime update of a connection, in place of an older one of the same connection. */
    fun put(update: ScheduleInfo) {
        entries[update.hashCodeOfSections()] = update
        results.value = entries.toMap()
    }

    override fun clear() {
        entries.clear()
        results.value = emptyMap()
    }
}
