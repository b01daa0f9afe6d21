package routedata

import app.parcel.UBahn
import de.zenbetro.info.repositories.database.entity.line.Service

/**
 * Preview sample: an underground line with its direction.
 */
fun createService(): Service =
    Service(name = "U1", transportationType = UBahn, origin = "Start", direction = "Destination", directionId = 1)
