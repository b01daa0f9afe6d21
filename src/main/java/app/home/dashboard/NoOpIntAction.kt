/*
 * Shared callback that takes a departure cluster and index, ignoring both.
 */
package app.home.dashboard

import app.model.departure.DepartureCluster

object NoOpIntAction : (DepartureCluster, Int) -> Unit {
    override fun invoke(cluster: DepartureCluster, index: Int) {}
}
