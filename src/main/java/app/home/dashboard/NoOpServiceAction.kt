/*
 * Shared callback taking a service, any list, a place and an index; it ignores all four arguments.
 */
package app.home.dashboard

import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpServiceAction : (Service, List<*>, Place, Int) -> Unit {
    override fun invoke(service: Service, items: List<*>, place: Place, index: Int) {}
}
