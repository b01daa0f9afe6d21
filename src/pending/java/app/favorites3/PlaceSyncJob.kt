package app.favorites3

import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logcat.asLog
import logcat.logcat

// Resolves all stored places again in parallel and writes every successfully resolved place back to the tables.
suspend fun CoroutineScope.PlaceSyncJob(favoritesRepo: PlaceRepository) {

    val placeEntities = favoritesRepo.loadPlaces()
    val dispatcher = favoritesRepo.dispatcherProvider.io
    val placeEntityList = withContext(dispatcher) {
        // One async per place, so all lookups run at the same time on the IO dispatcher.
        val deferredList = placeEntities.map { place ->
            async {
                PlaceGeoLookup(place, favoritesRepo, this)
            }
        }
        // Lookup failures come back as null, so awaitAll waits for every place and the nulls are
        // filtered out.
        val list = deferredList.awaitAll()

        list.filterNotNull()
    }
    // Writes start only after every lookup has finished, and run one by one in the loaded order.
    withContext(favoritesRepo.dispatcherProvider.io) {
        for (entity in placeEntityList) {
            val id = entity.globalId.orEmpty()
            val type = entity.privarelId
            favoritesRepo.contactDao.updateGlobalId(id, type)
            favoritesRepo.smexDao.updateGlobalId(id, type)
            favoritesRepo.placeDao.updateGlobalId(id, type)
        }
    }

}

// Looks the place up through the privarel repository; yields null when the place has no usable type or the lookup fails.
private suspend fun PlaceGeoLookup(place: Place, favoritesRepo: PlaceRepository, scope: CoroutineScope): Place? {
    try {
        // A place whose type cannot be mapped to a privarel type value is skipped without calling
        // the lookup.
        val locationType = place.locationType ?: return null
        val privarelType = locationType.toPrivarelType() ?: return null
        val value = privarelType.value ?: return null
        return favoritesRepo.privarelRepository.lookupPlace(place.privarelId, value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        scope.logcat { e.asLog() }
        return null
    }
}
