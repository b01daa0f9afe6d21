package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

/**
 * A lambda that passes the given [ScheduleInfo] object to the [result] callback.
 */
class ScheduleInfoAction(
    private val result: (ScheduleInfo) -> Unit,
    private val lazyGroup: ScheduleInfo,
) : ( () -> Unit ) {
    /**
     * This always passes the ScheduleInfo instance given at construction, so repeated calls
     * deliver the same object.
     */
    override fun invoke() {
        result(lazyGroup)
    }
}
