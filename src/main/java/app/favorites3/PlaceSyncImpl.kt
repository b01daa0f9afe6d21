/*
 * Moves saved locations from three shared-preference files into the repositories, then empties
 * those files. Each string value is split on a section sign into fields. A null first field marks
 * a coordinate whose scaled integers are resolved to a place or wrapped as a bare coordinate
 * place; otherwise field 4 is searched as an id. Location entries take a favorite type from the
 * icon preferences under the same key, while starred entries go to the smex repository instead.
 */
package app.favorites3

import android.content.Context
import android.content.SharedPreferences
import app.helpers.StarredOption
import kotlinx.coroutines.flow.firstOrNull as awaitFirstOrNull
import app.journey.search.CoordinateLookup
import app.manipulation.PlaceLoader
import app.places.CoordinateLocationType
import app.places.HomeFavorite
import app.places.OtherFavorite
import app.places.WorkFavorite
import app.tordarex.SmexExecutor
import app.tordarex.SmexRepository
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlin.math.pow
import kotlinx.coroutines.CancellationException
import logcat.asLog
import logcat.logcat

/**
 * Migrates locations that were stored in shared preferences into the repositories.
 */
internal class PlaceSyncImpl(
    context: Context,
    private val privarelRepository: CoordinateLookup,
    private val favoriteRepository: PlaceLoader,
    private val smexRepository: SmexExecutor
) : PlaceSync {

    private val locationPreferences = context.getSharedPreferences(
        "storage_takemethere_location",
        Context.MODE_PRIVATE
    )
    private val starredPlacesPreferences = context.getSharedPreferences(
        "storage_bhflist",
        Context.MODE_PRIVATE
    )
    private val iconPreferences =
        context.getSharedPreferences("storage_takemethere_icon", Context.MODE_PRIVATE)

    /**
     * Builds one place per string entry and skips entries that are not strings or that yield no
     * place. syncPlaces passes true only for the location file, whose entries get a type from the
     * icon preferences.
     */
    private suspend fun loadPlacesFromPreferences(
        preferences: SharedPreferences,
        mapFavoriteType: Boolean,
    ): List<Place> {
        return preferences.all.mapNotNull { (key, value) ->
            if (value !is String) return@mapNotNull null

            val favoriteType = if (mapFavoriteType) {
                // A missing or unrecognized icon value falls back to OtherFavorite.
                when (iconPreferences.getString(key, null)) {
                    "HOME" -> HomeFavorite
                    "WORK" -> WorkFavorite
                    else -> OtherFavorite
                }
            } else {
                null
            }

            // The literal text null in a field counts as absent, so a stored null first field
            // selects the coordinate branch.
            val parts = value.split("\u00A7").map { if (it == "null") null else it }
            var place = if (parts.firstOrNull() == null) {
                // Place is a coordinate.
                val factor = 10.0.pow(6.0)
                // Fields hold values multiplied by one million, so 52520008 becomes 52.520008. An
                // absent or unparsable field leaves the value null, and then the whole entry
                // yields no place.
                val lat = parts.getOrNull(2)?.toDoubleOrNull()?.div(factor)
                val long = parts.getOrNull(3)?.toDoubleOrNull()?.div(factor)
                if (lat != null && long != null) {
                    // Coordinate takes longitude before latitude here.
                    val coordinate = Coordinate(long, lat)
                    // Cancellation is rethrown so the coroutine still stops. Any other lookup
                    // error is logged and treated as no result, which falls back to a coordinate
                    // place named after the key.
                    try {
                        privarelRepository.resolveCoordinate(coordinate)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (error: Throwable) {
                        log(error)
                        null
                    } ?: Place(
                        uid = 0,
                        name = key,
                        combinedName = key,
                        favoriteName = key,
                        fullName = "",
                        coordinate = coordinate,
                        placeType = CoordinateLocationType
                    )
                } else null
            } else {
                // Without field 4 the entry yields no place; otherwise the first search hit is
                // used, and an error is logged and yields null.
                parts.getOrNull(4)?.let { privarelId ->
                    try {
                        privarelRepository.searchLocations(privarelId).firstOrNull()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (error: Throwable) {
                        log(error)
                        null
                    }
                }
            }

            // The preference key always becomes the favorite name, replacing whatever the lookup
            // returned.
            place = place?.copy(favoriteName = key)

            if (favoriteType == null || favoriteType == OtherFavorite) {
                place
            } else when (favoriteType) {
                HomeFavorite, WorkFavorite -> {
                    // Reads one snapshot of stored places for each home or work entry to find the
                    // favorite that already has that type. The new place then takes over that
                    // favorite's uid, id, type and sort index.
                    val existing = favoriteRepository.observePlacesSnapshot()
                        .awaitFirstOrNull()
                        ?.firstOrNull { it.favoriteType == favoriteType }

                    if (existing != null) {
                        place?.copy(
                            uid = existing.uid,
                            privarelId = existing.privarelId,
                            favoriteType = existing.favoriteType,
                            sortIndex = existing.sortIndex,
                        ) ?: place
                    } else {
                        place
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun log(error: Throwable) {
        logcat { error.asLog() }
    }

    override suspend fun syncPlaces() {
        val locations = loadPlacesFromPreferences(locationPreferences, true)
        locations.forEach { favoriteRepository.savePlace(it, false) }
        val starredPlaces = loadPlacesFromPreferences(starredPlacesPreferences, false)
        // storeLocality is called on SmexRepository, so the injected executor must be that type
        // here.
        starredPlaces.forEach { (smexRepository as SmexRepository).storeLocality(it, StarredOption.instance) }

        // The three files are cleared only after every entry has been loaded and handed on, so an
        // exception earlier leaves them untouched. The icon file is cleared too because it only
        // served the type lookup.
        val locationPrefs = locationPreferences.edit()
        locationPreferences.all?.keys?.forEach { locationPrefs.remove(it) }
        locationPrefs.apply()

        val iconPrefs = iconPreferences.edit()
        iconPreferences.all?.keys?.forEach { iconPrefs.remove(it) }
        iconPrefs.apply()

        val bhfListPrefs = starredPlacesPreferences.edit()
        starredPlacesPreferences.all?.keys?.forEach { bhfListPrefs.remove(it) }
        bhfListPrefs.apply()
    }
}
