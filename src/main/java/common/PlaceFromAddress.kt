package common

import android.location.Address
import app.clock.StepDefaults.joinNameAndCity
import app.places.AddressType
import app.places.PlaceType
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate

/**
 * The place at an address the geocoder found for a location: the street with its house number (or
 * the address's feature name) as the name, the locality as the city, at [coordinate] or else the
 * address's own position, of [placeType] or else an address. The id stands for the coordinate
 * ("lat,lng"), as for places the journey planner names by coordinate. Null for an address with no
 * name or no position.
 */
fun placeFromAddress(address: Address, coordinate: Coordinate?, placeType: PlaceType?): Place? {
    val street = address.thoroughfare?.let { street -> address.subThoroughfare?.let { "$street $it" } ?: street }
    val name = street ?: address.featureName ?: return null
    val location = coordinate
        ?: if (address.hasLatitude() && address.hasLongitude()) Coordinate(address.latitude, address.longitude) else return null
    val fullName = joinNameAndCity(name, address.locality)
    return Place(
        name = name,
        city = address.locality,
        combinedName = fullName,
        fullName = fullName,
        privarelId = "${location.lat},${location.lng}",
        coordinate = location,
        placeType = placeType ?: AddressType,
    )
}
