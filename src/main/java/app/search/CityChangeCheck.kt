package app.search

import app.parcel.ListStationsItem
import app.tordarex.SmexRepository
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Checks the favourites and the stored search places against the station list: a place whose
 * station now lies in another city (applyPlaceFilters) is saved again with that city and the
 * station's combined name (copyPlaceWithName). Runs in the helper's own scope, so the caller
 * does not wait for it.
 */
fun PlaceSearchHelper.forcePositionUpdate() {
    launch {
        val favorites = favoriteRepository.observeAllPlaces().firstOrNull().orEmpty()
        val smexPlaces = smexRepository.execute().firstOrNull().orEmpty().filterIsInstance<SmexPlace>()
        val ids = (favorites + smexPlaces.map { it.place }).map { it.privarelId }.filter { it.isNotEmpty() }.distinct()
        if (ids.isEmpty()) return@launch
        @Suppress("UNCHECKED_CAST")
        val stations = stationsRepository.search(ids).firstOrNull() as? List<ListStationsItem> ?: return@launch
        favorites.forEach { place ->
            val station = applyPlaceFilters(place, stations) ?: return@forEach
            favoriteRepository.savePlace(copyPlaceWithName(place, station.city, station.combinedName))
        }
        smexPlaces.forEach { stored ->
            val station = applyPlaceFilters(stored.place, stations) ?: return@forEach
            (smexRepository as SmexRepository).storeSmexPlaces(
                listOf(copyPlaceWithName(stored.place, station.city, station.combinedName)),
                stored.searchContext,
            )
        }
    }
}
