/*
 * Schedule-info handler that accepts a ScheduleInfo and ignores it.
 */
package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

object ScheduleInfoIgnoreLambda : Function1<ScheduleInfo, Unit> {
    override fun invoke(it: ScheduleInfo) {}
}
