/*
 * Narrows each SearchLocalities emission into either a compact Suggestions or a full Search and
 * forwards it to the upstream collector. Saved places are filtered first. Their filtered list, and
 * then the filtered contacts and smex places, are handed to PlaceFilterLambda checks on the later
 * categories, so the order of these steps matters. Each category is also passed through
 * PlaceLocationFilter when filter is set.
 */
package app.search

import station.detail.PlaceFilterLambda
import announcement.fetch.FilterPredicate
import app.places.PlaceType
import kotlinx.coroutines.flow.FlowCollector

class StationFilterCollector(private val upstream: FlowCollector<Any?>, private val filter: PlaceType?, private val compact: Boolean, private val includeSeparators: Boolean) : FlowCollector<SearchLocalities> {
    override suspend fun emit(value: SearchLocalities) {
        // Null lists in the emission are treated as empty.
        val contacts = value.contacts.orEmpty()
        val places = value.favorites.orEmpty()
        val smexItems = value.smexEntries.orEmpty()

        val filteredPlaces = places.asSequence()
            .let { if (filter != null) it.filter(PlaceLocationFilter(filter, 1)) else it }
            .toList()
        val filteredContacts = contacts.asSequence()
            .filter { PlaceFilterLambda(filteredPlaces, 5)(it) as Boolean }
            .let { if (filter != null) it.filter(PlaceLocationFilter(filter, 0)) else it }
            .toList()

        // When includeSeparators is false, this branch starts from an empty list, so
        // filteredSmexContacts is empty. Smex places below are still built from all entries.
        val smexContactsSource = if (includeSeparators) smexItems else emptyList<Any?>()
        val filteredSmexContacts = smexContactsSource.asSequence()
            .filter { FilterPredicate.isSmexContact(it) as Boolean }
            .map(FilterPredicate.contactOf)
            .let { if (filter != null) it.filter(PlaceLocationFilter(filter, 3)) else it }
            .filter { PlaceFilterLambda(filteredPlaces, 8)(it) as Boolean }
            .filter { PlaceFilterLambda(filteredContacts, 9)(it) as Boolean }
            .toList()

        // distinctBy keeps the first smex entry for each place before mapping it to that place, so
        // a place shared by several entries appears once.
        val filteredSmexPlaces = smexItems.asSequence()
            .filter { FilterPredicate.isSmexPlace(it) as Boolean }
            .distinctBy(FilterPredicate.placeOf)
            .map(FilterPredicate.placeOf)
            .let { if (filter != null) it.filter(PlaceLocationFilter(filter, 4)) else it }
            .filter { PlaceFilterLambda(filteredContacts, 10)(it) as Boolean }
            .filter { PlaceFilterLambda(filteredPlaces, 11)(it) as Boolean }
            .toList()

        // Compact mode drops searchResult, and a null searchResult stays null. Unlike the other
        // categories, this one applies PlaceLocationFilter even when filter is null.
        val filteredSearchResult = if (compact) {
            null
        } else {
            value.searchResult?.asSequence()
                ?.filter { PlaceFilterLambda(filteredPlaces, 6)(it) as Boolean }
                ?.filter { PlaceFilterLambda(filteredSmexPlaces, 7)(it) as Boolean }
                ?.filter(PlaceLocationFilter(filter, 2))
                ?.toList()
        }

        // Suggestions carries only places, smex contacts and smex places. The filtered plain
        // contacts are used only as a filter above.
        val result = if (compact) {
            Suggestions(filteredPlaces, filteredSmexContacts, filteredSmexPlaces)
        } else {
            Search(filteredContacts, filteredPlaces, filteredSmexContacts, filteredSmexPlaces, filteredSearchResult)
        }

        upstream.emit(result)
    }
}
