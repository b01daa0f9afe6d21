package app.cache

import app.cache.RouteResultRealtimeUpdateRepository
import kotlinx.coroutines.flow.MutableStateFlow

class ResultCache : RouteResultRealtimeUpdateRepository {

    /**
     * Mutable working copy keyed by string; results republishes snapshots of it to collectors.
     */
    private val entries = mutableMapOf<String, RequestState>()
    private val results = MutableStateFlow(emptyMap<String, RequestState>())

}
