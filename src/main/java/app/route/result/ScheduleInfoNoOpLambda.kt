/*
 * One shared (Int, Boolean, ScheduleInfo) -> Unit instance that does nothing when called.
 */
package app.route.result

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

data object ScheduleInfoNoOpLambda : (Int, Boolean, ScheduleInfo) -> Unit {
    override fun invoke(p1: Int, p2: Boolean, p3: ScheduleInfo) {
        // no-op
    }
}
