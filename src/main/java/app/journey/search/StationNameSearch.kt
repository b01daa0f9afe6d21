/*
 * Looks up a station by its id string, requesting one coordinate match from the repository, and
 * converts the first result into a station-typed Place. No result, or a null result list, gives
 * null.
 */
package app.journey.search

import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope
import app.places.StationPlaceType
import app.transit.PlaceType

class StationNameSearch(private val repository: PrivarelRepositoryImpl, private val query: String) : suspend (CoroutineScope) -> Place? {

    override suspend fun invoke(scope: CoroutineScope): Place? {
        val schedule = this.repository.searchCoordinates(
            SDName(id = this.query, type = PlaceType.STATION),
            1
        )
        val firstSchedule = schedule.results?.firstOrNull() ?: return null
        return firstSchedule.toPlace(this.repository.context, StationPlaceType)
    }
}
