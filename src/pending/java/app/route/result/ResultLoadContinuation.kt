/*
 * Builds a flow from the factory and, if one is returned, collects it into a
 * ScheduleTimeShiftCollector made from the view model and 0, suspending until the flow completes.
 */
package app.route.result

import app.storage.CrashReporter
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

internal suspend fun CoroutineScope.resultLoadContinuation(
    flowFactory: () -> Flow<Any>?,
    viewModel: RouteResultViewModel
) {
    // A failing factory is logged and reported; nothing is collected then.
    try {
        flowFactory()
    } catch (e: Throwable) {
        logcat(LogPriority.ERROR) { e.asLog() }
        CrashReporter.recordException(e)
        // After a throw, the result is the same as when the factory returns null.
        null
    }.let { flow ->
        flow?.collect(ScheduleTimeShiftCollector(viewModel, 0))
    }
}
