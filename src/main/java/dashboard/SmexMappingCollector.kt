/*
 * Pairs each incoming location source with the smex entry at the same index, builds the combined
 * entries and forwards the resulting list downstream, once for each upstream emission.
 */
package dashboard

import app.helpers.OptionProvider
import app.places.Contact
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.FlowCollector

internal class SmexMappingCollector(
    private val downstream: FlowCollector<List<Any>>,
    private val items: List<OptionProvider>,
    private val mode: Int
) : FlowCollector<List<LocationSource>> {

    override suspend fun emit(value: List<LocationSource>) {
        val result = buildList {
            for ((index, source) in value.withIndex()) {
                // Sources past the end of items get null and are dropped; for example, three
                // sources with two items yield at most two results.
                val smexItem = items.getOrNull(index)
                val mapped = when (smexItem) {
                    is SmexContact -> (source as? Contact)?.let { smexItem.withContact(it) }
                    is SmexPlace -> (source as? Place)?.let { smexItem.withPlace(it) }
                    null -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                // A source whose type does not match its entry, such as a Place beside a
                // SmexContact, maps to null and is skipped.
                if (mapped != null) {
                    add(mapped)
                }
            }
        }
        downstream.emit(result)
    }
}
