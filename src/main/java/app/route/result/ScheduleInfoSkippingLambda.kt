/*
 * Offers a single shared (Int, Boolean, ScheduleInfo) -> Unit that skips its three arguments
 * entirely.
 */
package app.route.result

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

data object ScheduleInfoSkippingLambda : (Int, Boolean, ScheduleInfo) -> Unit {
    override fun invoke(p1: Int, p2: Boolean, p3: ScheduleInfo) {
        // no-op
    }
}
