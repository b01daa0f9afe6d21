/*
 * Three-argument service callback taking a list of nullable services, a service and an index, and
 * ignoring them all.
 */
package app.route.detail

import de.zenbetro.info.repositories.database.entity.line.Service

object EmptyServiceCallback : Function3<List<Service?>, Service, Int, Unit> {
    override fun invoke(
        p1: List<Service?>,
        p2: Service,
        p3: Int
    ) {
        // Do nothing
    }
}
