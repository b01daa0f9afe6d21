/*
 * Looks up places by text: the query and the optional place type's category form an SDName for
 * searchSdNames, and each result item is converted to a Place.
 */
package app.journey.search

import app.linecolor.ConfigProviders
import app.places.PlaceType
import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.database.entity.locality.Place

internal suspend fun PrivarelRepositoryImpl.locationSearch(
        query: String,
        placeType: PlaceType?
    ): List<Place> {
        val sdName = SDName(
            name = query,
            type = placeType?.category()
        )

        val results = searchSdNames(sdName = sdName).results.orEmpty()

        // A null result list becomes empty, and items that toPlace maps to null are dropped.
        return results.mapNotNull { sdNameResultItem ->
            sdNameResultItem.toPlace(
                context = context,
                placeType = placeType
            )
        }
    }
