/*
 * Geocodes a free-text query and builds a place from the address, or from the raw query text if
 * there is no address. It then searches the repository by name, city and combined name, passing 4
 * as the count.
 */
package app.journey.search

import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope
import common.placeFromAddress

class AddressStopSearch(private val repository: PrivarelRepositoryImpl, private val query: String) : suspend (CoroutineScope) -> List<Place>? {

    override suspend fun invoke(scope: CoroutineScope): List<Place>? {
        val address = this.repository.geocoder.getAddress(this.query)
        val addressPlace = address?.let { placeFromAddress(it, null, null) }
        // Without a geocoded address, the query text serves as both the name and the combined
        // name.
        val place = addressPlace
            ?: Place(name = this.query, combinedName = this.query, placeType = null)

        val sdName = SDName(
            name = place.name,
            city = place.city,
            combinedName = place.combinedName
        )

        val schedules = this.repository.findPlaces(sdName, 4)

        // Falls back to the geocoded place when the search finds nothing
        return schedules.ifEmpty { null }
            ?: addressPlace?.let { listOf(it) }
    }
}
