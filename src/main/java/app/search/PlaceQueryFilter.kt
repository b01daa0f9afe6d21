/*
 * A flow collector that narrows each upstream list by a text query and forwards the result
 * downstream. Kind 0 reads the list as Place entries and first keeps only those with a coordinate.
 * Every other kind reads it as SmexContact or SmexPlace options. When exact is true nothing more
 * is removed. Otherwise an entry stays only if the query appears, ignoring case, at the start of a
 * word in its names.
 */
package app.search

import app.helpers.OptionProvider
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.FlowCollector

class PlaceQueryFilter(
    private val downstream: FlowCollector<List<Any>>,
    private val exact: Boolean,
    private val query: String,
    private val kind: Int,
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        when (kind) {
            0 -> {
                // Unchecked cast: a non-Place element fails only when its hasCoordinate is read.
                @Suppress("UNCHECKED_CAST")
                val all = (value as List<Place>)
                    .filter { it.hasCoordinate }

                // Exact mode forwards every coordinate-bearing place unchanged; the word-start
                // check runs only when exact is false.
                val filtered = if (exact) all else {
                    // A word starts at index 0 or right after one of these characters, so "bahn"
                    // matches "S-Bahn" because of the hyphen before it.
                    val delimiters = listOf(' ', '-', '/', '(', ')')
                    all.filter { place ->
                        val combined = "${place.favoriteName} ${place.name}"
                        // Match only where the query starts a word
                        val index = combined.indexOf(query, ignoreCase = true)
                        // indexOf gives the first hit, so no match can lie before it and the scan
                        // can safely start there.
                        if (index == -1) return@filter false
                        // Example: query "bahn" in "Hauptbahn (Bahnhof)" first hits index 5 after
                        // "t", but the later hit after "(" still matches the place.
                        (index until combined.length).any { i ->
                            combined.startsWith(query, i, ignoreCase = true) &&
                                (i == 0 || combined[i - 1] in delimiters)
                        }
                    }
                }

                // Emits even an empty list, so downstream gets one list for each upstream
                // emission.
                downstream.emit(filtered)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val all = value as List<OptionProvider>

                // Same word-start rule as kind 0, but without a coordinate check.
                val filtered = if (exact) all else {
                    val delimiters = listOf(' ', '-', '/', '(', ')')
                    all.filter { option ->
                        val combined = when (option) {
                            is SmexContact -> {
                                // A missing contact or place is written into the text as "null",
                                // so a query "null" can match it at a word start.
                                val contact = option.contact
                                "${contact?.name} ${contact?.place?.favoriteName} ${contact?.place?.name}"
                            }

                            is SmexPlace -> {
                                val place = option.place
                                "${place.favoriteName} ${place.name}"
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Match only where the query starts a word
                        val index = combined.indexOf(query, ignoreCase = true)
                        if (index == -1) return@filter false
                        (index until combined.length).any { i ->
                            combined.startsWith(query, i, ignoreCase = true) &&
                                (i == 0 || combined[i - 1] in delimiters)
                        }
                    }
                }

                downstream.emit(filtered)
            }
        }
    }
}
