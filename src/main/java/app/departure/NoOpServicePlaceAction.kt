/*
 * Supplies a callback taking a service, items, a place and an index that deliberately ignores
 * every argument.
 */
package app.departure

import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpServicePlaceAction : (Service, List<*>, Place, Int) -> Unit {
    override fun invoke(service: Service, items: List<*>, place: Place, index: Int) {
        // Intentionally does nothing.
    }
}
