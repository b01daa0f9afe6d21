package app.flow.transform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream flow with each value passed through [TransformingCollector] in the given mode
 * (e.g. 24: only the home/work places of a place list).
 */
class PlaceFlow(private val upstream: Flow<*>, private val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TransformingCollector(collector, mode))
    }
}
