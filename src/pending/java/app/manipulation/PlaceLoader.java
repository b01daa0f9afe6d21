package app.manipulation;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.coroutines.Continuation;

/**
 * Static helper that always passes true as the flag to savePlace.
 */
public interface PlaceLoader {
    // Saves the place with the flag argument set to true.
    static Object savePlace(PlaceLoader loader, Place place, Continuation continuation) {
        // The cast fails with ClassCastException for any other PlaceLoader implementation.
        return ((FavoritesRepositoryImpl) loader).savePlace(place, true, continuation);
    }
}
