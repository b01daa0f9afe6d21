/*
 * Shared DepartureCluster callback that ignores its argument and does nothing.
 */
package ui.component

import app.model.departure.DepartureCluster

public object NoOpDepartureClusterConsumer: (DepartureCluster) -> Unit {
    public override fun invoke(cluster: DepartureCluster): Unit {
    }

}
