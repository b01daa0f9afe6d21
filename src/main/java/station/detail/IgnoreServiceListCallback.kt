/*
 * Another handler for a list, a service and an index, with an empty invoke body.
 */
package station.detail

import de.zenbetro.info.repositories.database.entity.line.Service

object IgnoreServiceListCallback : (List<*>, Service, Int) -> Unit {

    override fun invoke(list: List<*>, service: Service, index: Int) {
    }

}
