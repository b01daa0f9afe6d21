/*
 * Empty callback for a Service, a list of places, one Place and an index; the list arrives as
 * place, the single Place as line.
 */
package app.home.dashboard

import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place

internal object ServicePlaceLambda : (Service, List<Place>, Place, Int) -> Unit {
    override fun invoke(service: Service, place: List<Place>, line: Place, index: Int) {}
}
