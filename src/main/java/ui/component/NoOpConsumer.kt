/*
 * Supplies a DepartureCluster callback that ignores every cluster it gets.
 */
package ui.component

import app.model.departure.DepartureCluster

private object NoOpConsumer : (DepartureCluster) -> Unit {
    override fun invoke(cluster: DepartureCluster) {
        // no-op.
    }
}
