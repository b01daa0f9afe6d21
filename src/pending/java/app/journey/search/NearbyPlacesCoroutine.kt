/*
 * Looks up names near an SD name for a departure offset and turns each into a Place. It returns an
 * empty list when the lookup has no results and skips names that do not convert.
 */
package app.journey.search

import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.database.entity.locality.Place

class NearbyPlacesCoroutine(
    private val repository: PrivarelRepositoryImpl,
    private val sdName: SDName,
    private val departureOffset: Int
) {
    suspend operator fun invoke(): List<Place> {
        val result = repository.getNearbyNames(sdName, departureOffset).results ?: return listOf()

        return result.mapNotNull { stationName ->
            stationName.toPlace(
                context = repository.context
            )
        }
    }
}
