package app.util

import app.lifecycle3.CoroutineErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The handler the app's view models, repositories and activities launch their coroutines with
 * (its compiled form is [CoroutineErrorHandler]'s owner variant): a failure is logged under the
 * receiver's class name, reported as a non-fatal crash and handed to [onError] (by default nothing
 * more happens), so one failed job never takes the process down; a cancellation is only logged.
 */
fun Any.exceptionHandler(onError: (Throwable) -> Unit = {}): CoroutineExceptionHandler =
    CoroutineErrorHandler(this, onError)
