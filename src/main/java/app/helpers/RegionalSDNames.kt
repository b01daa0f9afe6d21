package app.helpers

import app.transit.RegionalSDNameType as RegionalSDType
import app.transit.PlaceType as SDType
import de.zenbetro.privarel.model.RegionalSDName
import de.zenbetro.privarel.model.SDName

// A regional search result as a plain station/place name: the same fields, its location type
// mapped one to one (moved out of the merged AppUtils.kt).
fun RegionalSDName.toSDName() = SDName(
    name,
    city,
    combinedName,
    id,
    globalId,
    type.toSDType(),
    coordinate,
    tariffDetails = tariffDetails,
    serviceTypes = serviceTypes,
    hasStationInformation = hasStationInformation
)

private fun RegionalSDType?.toSDType() = when (this) {
    RegionalSDType.UNKNOWN -> SDType.UNKNOWN
    RegionalSDType.STATION -> SDType.STATION
    RegionalSDType.ADDRESS -> SDType.ADDRESS
    RegionalSDType.POI -> SDType.POI
    RegionalSDType.COORDINATE -> SDType.COORDINATE
    null -> null
}
