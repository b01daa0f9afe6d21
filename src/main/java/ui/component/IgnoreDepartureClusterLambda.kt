/*
 * No-op callback for a DepartureCluster that leaves the cluster and all state untouched.
 */
package ui.component

import app.model.departure.DepartureCluster

object IgnoreDepartureClusterLambda : Function1<DepartureCluster, Unit> {
        override fun invoke(cluster: DepartureCluster) {
            // Intentionally does nothing.
        }
    }
