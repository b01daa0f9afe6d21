/*
 * Singleton listener for a departure cluster and an integer, with no effect.
 */
package app.departure

import app.model.departure.DepartureCluster

object NoOpIntChangeLambda : (DepartureCluster, Int) -> Unit {
    override fun invoke(p1: DepartureCluster, p2: Int) = Unit
}
