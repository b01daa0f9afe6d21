/*
 * Writes favorite places and favorite lines through the database DAOs and reports each add, change
 * or removal on placeChanges. Place writes go through savePlace, which reads the stored row first
 * to decide what kind of change it is. Home and work favorites are never deleted; deletePlace
 * resets them to a placeholder via savePlace. Deleting any other place first removes its matching
 * tooltip and non-prepopulated smex entries. placeChanges has no replay, so only collectors
 * already subscribed see an event, and emit suspends until they take it.
 */
package app.manipulation

import app.flow.transform.PlaceFlow
import app.helpers.PrepopulateDestination
import app.lifecycle3.LifecycleScope
import app.manipulation.ManipulationType.ADD
import app.manipulation.ManipulationType.CHANGE
import app.manipulation.ManipulationType.CHANGE_NAME
import app.manipulation.ManipulationType.REMOVE
import app.parcel.Line
import app.places.FavoriteBase
import app.places.HomeFavorite
import app.places.LocationSource
import app.places.WorkFavorite
import kotlin.NoWhenBranchMatchedException
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.locality.Place
import db.schema.HvvDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Zentraler Place-Layer für alle Writes auf Orte, Favoriten-Tooltips, Smex-Orte und Favoriten-Linien.
 */
class FavoritesRepositoryImpl(
    private val activityLifecycleScope: LifecycleScope,
    hvvDatabase: HvvDatabase,
) : PlaceLoader {
    /**
     * Emittiert jede Änderung an Plätzen und Linien die dort korrekt behandelt werden muss.
     */
    val placeChanges = MutableSharedFlow<Manipulation>()
    internal val placeDao = hvvDatabase.placeDao()
    private val tooltipDao = hvvDatabase.tooltipDao()
    private val smexPlaceDao = hvvDatabase.smexPlaceDao()
    internal val lineDao = hvvDatabase.lineDao()

    // region Favoriten-Orte (Plätze)
    override fun observeAllPlaces(): Flow<List<Place>> = placeDao.observeAllPlaces()
    @Suppress("UNCHECKED_CAST")
    override fun observePlacesSnapshot(): Flow<List<Place>> = PlaceFlow(placeDao.observeAllPlaces(), 24) as Flow<List<Place>>
    /**
     * Does nothing for places whose favoriteType is not a FavoriteBase. A FavoriteBase other than
     * HomeFavorite or WorkFavorite throws.
     */
    override suspend fun updateHomeOrWorkPlace(place: Place) {
        val favoriteType = place.favoriteType
        if (favoriteType is FavoriteBase) {
            val giveMeAName = when (favoriteType) {
                HomeFavorite -> "HOME"
                WorkFavorite -> "WORK"
                else -> throw NoWhenBranchMatchedException()
            }
            // Home/Work is reset to a placeholder that only keeps uid, type and sort index
            savePlace(
                Place(
                    uid = place.uid,
                    fullName = giveMeAName,
                    favoriteType = favoriteType,
                    sortIndex = place.sortIndex,
                )
            )
        }
    }

    override suspend fun savePlace(
        place: Place,
        emitChange: Boolean,
    ) {
        // A uid of 0 marks a place not yet stored, so it is inserted and reported as ADD.
        if (place.uid == 0) {
            placeDao.insertPlace(place)
            if (emitChange) placeChanges.emit(PlaceManipulation(place, ManipulationType.ADD))
        } else {
            // This read must come before updatePlace, because the coordinate comparison below
            // needs the old values.
            val previousFavorite = placeDao.observePlace(place.uid).firstOrNull()

            // Example: a home favorite whose name is null gives REMOVE. A plain place whose stored
            // coordinate is non-null and differs gives CHANGE. The same coordinate, a null stored
            // coordinate or no stored row gives CHANGE_NAME.
            val type: ManipulationType =
                if (place.favoriteType is FavoriteBase) {
                    if (place.name == null) REMOVE else CHANGE
                } else if (previousFavorite?.coordinate != null && previousFavorite.coordinate != place.coordinate) {
                    CHANGE
                } else {
                    CHANGE_NAME
                }

            placeDao.updatePlace(place)

            if (emitChange) {
                val changedPlace =
                    if (place.favoriteType !is FavoriteBase && previousFavorite != null || type != REMOVE) {
                        place
                    } else {
                        null
                    }
                // [changedPlace] is null if a favorite is being removed, so fall back to [previousFavorite]
                (changedPlace ?: previousFavorite)?.let {
                    placeChanges.emit(PlaceManipulation(it, type))
                }
            }
        }
    }

    /** Stores the places' sortIndex values at once, e.g. the order the user dragged them into. */
    suspend fun savePlaceOrder(places: List<Place>) {
        // Only writes the rows and emits no event.
        placeDao.updatePlaces(places)
    }

    override suspend fun deletePlace(place: Place) {
        // Home and work entries keep their row and are only reset to the placeholder.
        if (place.favoriteType is FavoriteBase) {
            updateHomeOrWorkPlace(place)
            return
        }

        // Read before deleting, so the REMOVE event is only sent when a row really existed.
        val deletedPlace = placeDao.observePlace(place.uid).firstOrNull()

        // Only the first tooltip whose place applies to this place is deleted.
        val tooltipToDelete = tooltipDao.getAll().firstOrNull()
            ?.firstOrNull { it.place appliesTo place }
        tooltipToDelete?.let { tooltipDao.delete(it) }

        // Entries of the prepopulated destinations are kept
        val smexEntriesToDelete = smexPlaceDao.getAllPlaces().firstOrNull()
            ?.filter { it.place appliesTo place }
            ?.filter { it.searchContext != PrepopulateDestination.INSTANCE }
        // Skips the DAO call when nothing matched or no smex list was emitted.
        if (!smexEntriesToDelete.isNullOrEmpty()) {
            smexPlaceDao.deleteAll(smexEntriesToDelete)
        }

        placeDao.deletePlace(place)

        if (deletedPlace != null) {
            // Emits the place that was passed in, not the stored copy read above.
            placeChanges.emit(PlaceManipulation(place, REMOVE))
        }
    }

    /**
     * Merges location into every stored place that applies to it and writes all of them back. It
     * returns the first merged place, or null when none match. No change event is emitted.
     */
    override suspend fun findMatchingPlace(location: LocationSource): LocationSource? {
        val allPlaces = placeDao.observeAllPlaces().firstOrNull() ?: emptyList()
        val matches = allPlaces.filter { it.appliesTo(location) }
        return matches.map { it.mergeWith(location) as Place }.let {
            placeDao.updatePlaces(it)
            it.firstOrNull()
        }
    }

    // endregion
    // region Favoriten-Linien
    /**
     * Fügt [line] zu den Favoriten-Linien hinzu oder entfernt sie, falls sie bereits gespeichert ist.
     * [Pair.second] ist true, wenn die Linie hinzugefügt wurde.
     */
    override suspend fun findOrAddFavoriteLine(line: Line): Pair<FavoriteLine, Boolean> {
        // Lines are matched by name only, so the call toggles: a new name is inserted, an existing
        // one is removed.
        val storedLines = observeLines().first()
        val foundLine = storedLines.firstOrNull { it.name == line.name }
        if (foundLine == null) {
            val favoriteLine = FavoriteLine(line)
            // The row id returned by the insert becomes the uid, narrowed to Int.
            favoriteLine.uid = insertFavoriteLine(favoriteLine).toInt()
            return Pair(favoriteLine, true)
        } else {
            removeFavoriteLine(foundLine)
            return foundLine to false
        }
    }
    override fun observeLines(): Flow<List<FavoriteLine>> = lineDao.observeLines()
    override suspend fun insertFavoriteLine(line: FavoriteLine): Long {
        val id = lineDao.insertLine(line)
        // The event is emitted only after the DAO write returns.
        placeChanges.emit(LineManipulation(line, ADD))
        return id
    }
    override suspend fun removeFavoriteLine(line: FavoriteLine) {
        lineDao.deleteLine(line)
        placeChanges.emit(LineManipulation(line, REMOVE))
    }
    override suspend fun updateLines(lines: List<FavoriteLine>) {
        // Unlike insert and remove, updates emit no change event.
        lineDao.updateAll(lines)
    }
    // endregion
}
