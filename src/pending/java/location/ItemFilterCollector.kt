package location

import kotlinx.coroutines.flow.FlowCollector

class ItemFilterCollector(
    val skipUnavailable: Boolean,
) : suspend (FlowCollector<LocationState>, LocationState) -> Boolean {

    /**
     * Returning false stops collection after the first unavailable state, even when that state was
     * not emitted.
     */
    override suspend fun invoke(collector: FlowCollector<LocationState>, value: LocationState): Boolean {
        // Skippable unavailable states are dropped when requested
        val shouldEmit = !skipUnavailable || value !is UnavailableState || !value.skippable
        
        if (shouldEmit) {
            collector.emit(value)
        }
        // Continue only while no unavailable state has been seen
        return value !is UnavailableState
    }
}
