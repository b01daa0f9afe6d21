package app.search

import app.purchase.PurchaseState
import app.purchase.PurchaseSuccess
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Forwards values to [downstream]; [mode] selects how each value is filtered or mapped first.
 */
class SearchResultMapper(
    private val downstream: FlowCollector<Any>,
    private val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Flattens a nested flow into the same downstream; mode 4 reaches this with each inner flow.
     */
    suspend fun collect(flow: Flow<Any>) {
        downstream.emitAll(flow)
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Non-place elements are dropped, so a list with none of them still emits an empty
            // list.
            0 -> downstream.emit(
                (value as Iterable<*>).filterIsInstance<SmexPlace>()
            )

            // A result missing any of its lists (a source that has not produced yet) is swallowed
            // rather than forwarded.
            1 -> {
                val result = value as SearchLocalities
                if (result.contacts != null && result.favorites != null &&
                    result.smexEntries != null && result.searchResult != null) downstream.emit(value)
            }

            2 -> downstream.emit(
                when (val state = value as PurchaseState) {
                    is PurchaseSuccess -> state.purchasedTickets
                    // Idle and failed purchases both look like "no tickets" downstream.
                    else -> emptyList<Any?>()
                }
            )

            // Null, empty and whitespace-only text all become false.
            3 -> downstream.emit(value != null && (value as String).isNotBlank())
            4 -> collect(value as Flow<Any>)
            else -> if (value != null) downstream.emit(value as Any)
        }
    }
}
