/*
 * Finds stations near a coordinate. The point, converted to the Privarel model, forms a
 * station-typed SDName that searchSdNames runs with a list limit, and only results typed STATION
 * are kept.
 */
package app.journey.search

import app.transit.RegionalSDNameType
import app.transit.PlaceType
import de.zenbetro.privarel.model.RegionalSDName
import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.repository.location.Coordinate

internal suspend fun PrivarelRepositoryImpl.stationFilter(
        geoPoint: Coordinate,
        maxListSize: Int
    ): List<RegionalSDName> {

        val searchCoordinate: de.zenbetro.privarel.model.Coordinate = geoPoint.toPrivarelModel()

        val sdName = SDName(
            type = PlaceType.STATION,
            coordinate = searchCoordinate
        )

        val results: List<RegionalSDName>? = searchSdNames(
            sdName = sdName,
            maxList = maxListSize
        ).results

        // A null results list yields an empty list.
        return results?.filter { it.type == RegionalSDNameType.STATION }.orEmpty()
    }
