package search

import kotlinx.coroutines.flow.Flow
import app.places.PlaceType

/**
 * The place search the search screens run (SearchUseCase): the places of [placeTypes] (null: of
 * every kind) matching [query] from every source but [adjacentPlaceTypes], as a flow of search
 * states.
 */
interface PlaceRepository {
    suspend fun search(
        query: String,
        placeTypes: PlaceType?,
        adjacentPlaceTypes: List<app.search.PlaceType>,
    ): Flow<Any?>

    /** The places of every kind matching [query], from every source but [excludedSources]. */
    suspend fun searchPlaces(query: String, excludedSources: List<app.search.PlaceType> = emptyList()): Flow<Any?> =
        search(query, null, excludedSources)
}
