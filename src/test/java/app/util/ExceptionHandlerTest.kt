/*
 * Calls an exceptionHandler directly with an empty coroutine context. An ordinary failure reaches
 * onError, a CancellationException does not, and an onError that throws does not let that throw
 * escape handleException.
 */
package app.util

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExceptionHandlerTest {
    @Test
    fun failuresReachOnErrorButCancellationsDoNot() {
        val seen = mutableListOf<Throwable>()
        val handler = exceptionHandler { seen += it }
        val failure = IllegalStateException("load failed")
        handler.handleException(EmptyCoroutineContext, failure)
        handler.handleException(EmptyCoroutineContext, CancellationException("left the screen"))
        // Only the failure is collected, as the same instance, so cancellations are filtered out
        // before onError.
        assertEquals(listOf<Throwable>(failure), seen)

        // An onError that throws itself is caught: the failing job never takes the process down
        exceptionHandler { throw it }.handleException(EmptyCoroutineContext, failure)
    }
}
