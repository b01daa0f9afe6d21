/*
 * Collects the place ids that saved places and smex entries still point to, and passes the
 * combined list to the line search service's deleteStaleStations. Each source is read once, from
 * its flow's first emission. A flow that completes without emitting counts as an empty list.
 */
package app.search

import app.flow.LineSearchService
import kotlinx.coroutines.flow.firstOrNull
import app.manipulation.PlaceLoader
import app.tordarex.SmexExecutor
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace

class ListStationsCleaner(private val favoriteRepository: PlaceLoader, private val smexRepository: SmexExecutor, private val listStationsRepository: LineSearchService) : StaleStationsCleaner {
    override suspend fun cleanStaleStations() {
        val favoriteStationIds = favoriteRepository.observeAllPlaces().firstOrNull().orEmpty().map { it.privarelId }
        // mapNotNull drops a contact whose contact or place is null. Any entry that is neither
        // SmexContact nor SmexPlace throws.
        val smexStationIds = smexRepository.execute().firstOrNull().orEmpty().mapNotNull {
            when (it) {
                is SmexContact -> it.contact?.place?.privarelId
                is SmexPlace -> it.place.privarelId
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // distinct keeps one copy of each id found in both sources, so [a, b] + [b, c] becomes [a,
        // b, c].
        val ids = (favoriteStationIds + smexStationIds).distinct()

        listStationsRepository.deleteStaleStations(ids)
    }
}
