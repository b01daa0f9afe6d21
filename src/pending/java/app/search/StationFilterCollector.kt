package app.search

import station.detail.PlaceFilterLambda
import app.matchers.ComposeHelpersHolder
import app.places.PlaceType
import kotlinx.coroutines.flow.FlowCollector

class StationFilterCollector(private val upstream: FlowCollector<Any?>, private val filter: PlaceType?, private val compact: Boolean, private val includeSeparators: Boolean) : FlowCollector<DefaultSizeAction> {
    /**
     * Places are filtered first because the contact, smex and search-result filters below exclude
     * entries already present in the filtered place list.
     */
    override suspend fun emit(value: DefaultSizeAction) {
        val contacts = value.contacts.orEmpty()
        val places = value.places.orEmpty()
        val smexItems = value.smexItems.orEmpty()

        val filteredPlaces = places.asSequence()
            .let { if (filter != null) it.filter(PlaceLocationFilter(filter, 1)) else it }
            .toList()
        val filteredContacts = contacts.asSequence()
            .filter(PlaceFilterLambda(filteredPlaces, 5))
            .let { if (filter != null) it.filter(PlaceLocationFilter(filter, 0)) else it }
            .toList()

        // Smex contacts are kept only when includeSeparators is set, while smex places are drawn
        // from smexItems in either mode.
        val smexContactsSource = if (includeSeparators) smexItems else emptyList<Any?>()
        val filteredSmexContacts = smexContactsSource.asSequence()
            .filter(ComposeHelpersHolder.IS_CONTACT_MATCHER)
            .map(ComposeHelpersHolder.CONTACT_TAG_SELECTOR)
            .let { if (filter != null) it.filter(PlaceLocationFilter(filter, 3)) else it }
            .filter(PlaceFilterLambda(places, 8))
            .filter(PlaceFilterLambda(filteredContacts, 9))
            .toList()

        val filteredSmexPlaces = smexItems.asSequence()
            .filter(ComposeHelpersHolder.IS_PLACE_MATCHER)
            .distinctBy(ComposeHelpersHolder.PLACE_NAME_SELECTOR)
            .let { if (filter != null) it.filter(PlaceLocationFilter(filter, 4)) else it }
            .filter(PlaceFilterLambda(filteredContacts, 10))
            .filter(PlaceFilterLambda(filteredPlaces, 11))
            .toList()

        // Compact mode drops the search result entirely, so it is never filtered or emitted there.
        val filteredSearchResult = if (compact) {
            null
        } else {
            value.searchResult?.asSequence()
                ?.filter(PlaceFilterLambda(filteredPlaces, 6))
                ?.filter(PlaceFilterLambda(filteredSmexPlaces, 7))
                ?.filter(PlaceLocationFilter(filter, 2))
                ?.toList()
        }

        // Compact mode emits Suggestions without contacts; otherwise a Search carries all five
        // lists.
        val result = if (compact) {
            Suggestions(places = filteredPlaces, smexContacts = filteredSmexContacts, smexPlaces = filteredSmexPlaces)
        } else {
            Search(contacts = filteredContacts, places = filteredPlaces, smexContacts = filteredSmexContacts, smexPlaces = filteredSmexPlaces, searchResult = filteredSearchResult)
        }

        upstream.emit(result)
    }
}
