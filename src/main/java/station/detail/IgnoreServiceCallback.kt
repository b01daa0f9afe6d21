/*
 * Handler for a list, a service and an index; invoking it has no effect.
 */
package station.detail

import de.zenbetro.info.repositories.database.entity.line.Service

object IgnoreServiceCallback : (List<*>, Service, Int) -> Unit {

    override fun invoke(
        list: List<*>,
        service: Service,
        index: Int
    ) {
    }

}
