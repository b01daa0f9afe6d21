/*
 * A callback for a departure cluster and an Int that ignores both.
 */
package app.home.dashboard

import app.model.departure.DepartureCluster

object NoOpBiConsumer2 : (DepartureCluster, Int) -> Unit {
    override fun invoke(departureCluster: DepartureCluster, int: Int) {}
}
