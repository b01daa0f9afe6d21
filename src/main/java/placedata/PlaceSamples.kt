package placedata

import de.zenbetro.info.repositories.repository.location.Coordinate

/**
 * Preview sample: a fixed point for sample places, paths and contacts.
 */
fun createCoordinate(): Coordinate = Coordinate(53.55, 10.0)
