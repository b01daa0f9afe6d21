package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The upstream without repeats: a value equal to the one before it is left out, so the steps
 * behind (the search's result mapping, kind 2; the station detail's relevant announcements over
 * the announcements list, kind 10) run only for real changes.
 */
class MappedFlow<T>(
    private val upstream: Flow<T>,
    private val kind: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            2, 10 -> upstream.distinctUntilChanged().collect(collector)
            else -> throw IllegalArgumentException("No mapped flow of kind $kind")
        }
    }
}
