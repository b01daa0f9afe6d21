/*
 * Turns one list of search results into station-name results emitted to the given collector. Kinds
 * 0 and 1 pass the list straight to the helper's fetchStationNames and re-emit everything its flow
 * produces. Any other kind reads the list as SmexContact or SmexPlace options and unwraps them to
 * contacts and places. It then collects the lookup through a SmexMappingCollector, which also gets
 * the filtered options.
 */
package app.search

import app.helpers.OptionProvider
import dashboard.SmexMappingCollector
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SmexEntryCollector(
    private val repository: SearchUseCase,
    private val kind: Int,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: List<Any>) {
        when (kind) {
            0 -> {
                collector.emitAll(repository.helper.fetchStationNames(value))
            }

            1 -> {
                collector.emitAll(repository.helper.fetchStationNames(value))
            }

            else -> {
                // Every entry must be a SmexContact or SmexPlace; both when branches below throw on
                // any other entry.
                @Suppress("UNCHECKED_CAST")
                val raw = value as List<OptionProvider>
                // Contacts without a linked contact entry are skipped
                val filtered = raw.filterTo(ArrayList()) { option ->
                    when (option) {
                        is SmexContact -> option.contact != null
                        is SmexPlace -> true
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Contacts without a contact were already removed, so each kept option maps to a
                // value. This keeps mapped the same length and order as filtered.
                val mapped = filtered.mapNotNullTo(ArrayList()) { option ->
                    when (option) {
                        is SmexContact -> option.contact
                        is SmexPlace -> option.place
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The filtered options, not the raw list, go to the mapping collector, so they
                // line up with mapped.
                repository.helper.fetchStationNames(mapped).collect(SmexMappingCollector(collector, filtered, 1) as FlowCollector<Any?>)
            }
        }
    }
}
