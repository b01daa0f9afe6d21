package errorhandling

import app.lifecycle3.CoroutineErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context element a class launches its coroutines with: a failure is logged under the
 * receiver's class name, reported, and handed to [onError].
 */
fun Any.coroutineErrorHandler(onError: (Throwable) -> Unit = {}): CoroutineExceptionHandler =
    CoroutineErrorHandler(this, onError)
