package app.util

import kotlinx.coroutines.CoroutineExceptionHandler
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * The handler the app's view models, repositories and activities launch their coroutines with: a
 * failure is logged under the receiver's class name and handed to [onError] (by default nothing
 * more happens), so one failed job never takes the process down.
 */
fun Any.exceptionHandler(onError: (Throwable) -> Unit = {}): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable ->
        logcat(LogPriority.ERROR) { throwable.asLog() }
        onError(throwable)
    }
