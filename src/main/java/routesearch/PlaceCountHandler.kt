/*
 * Reports a chosen search result through callback. It passes the item, the index where the item's
 * section starts in the combined list, the fixed placesInSection value and a false flag.
 */
package routesearch

import app.places.Contact
import de.zenbetro.info.repositories.database.entity.locality.Place
import search.state.SearchResults

/**
 * Meldet die Auswahl eines Eintrags mit seinem Index in der Gesamtliste:
 * [offset] plus die Laenge der vorangehenden Abschnitte.
 */
internal class PlaceCountHandler(
    private val callback: (Any, Int, Int, Boolean) -> Unit,
    private val searchResults: SearchResults,
    private val offset: Int,
    private val placesInSection: Int
)
{
    /**
     * Takes the same parameters in another order and delegates to the primary constructor.
     */
    constructor(
        searchResults: SearchResults,
        offset: Int,
        callback: (Any, Int, Int, Boolean) -> Unit,
        placesInSection: Int
    ): this(
        callback,
        searchResults,
        offset,
        placesInSection
    )

    /**
     * The start index adds every section placed before plain places. For example, offset 1, 2
     * favorites, 3 contacts, 0 smex contacts and 4 smex places give 10. The item's own position
     * inside its section is not added.
     */
    fun handlePlace(place: Place) {
        callback(
            place,
            offset + searchResults.smexPlaces.size + searchResults.contacts.size + searchResults.smexContacts.size + searchResults.favorites.size,
            placesInSection,
            false
        )
    }

    fun handleSmexPlace(place: Place) {
        callback(
            place,
            offset + searchResults.contacts.size + searchResults.smexContacts.size + searchResults.favorites.size,
            placesInSection,
            false
        )
    }

    fun handleContact(contact: Contact) {
        callback(
            contact,
            searchResults.favorites.size + offset,
            placesInSection,
            false
        )
    }
}
