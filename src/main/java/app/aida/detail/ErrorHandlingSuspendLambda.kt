package app.aida.detail

import aida.AidaSubscription
import app.route.detail.RouteState
import app.util.mapToApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambda shared by several flows; [mode] 0 and 1 pass the first value through,
 * 2 and 3 rethrow the error, any other mode rethrows the mapped error.
 */
class ErrorHandlingSuspendLambda (
  private val mode: Int,
  completion: Continuation<Any?>?) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * The Long in mode 0 is only cast to check its type; the subscription is returned unchanged.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (mode) {
      0 -> {
        val a = p1 as AidaSubscription
        p2 as Long
        a
      }
      1 -> p1 as RouteState
      else -> {
        @Suppress("UNCHECKED_CAST")
        handleError(p1 as Throwable, p3 as Continuation<Any?>)
      }
    }
  }

  fun handleError(
    error: Throwable,
    continuation: Continuation<Any?>
  ): Any? {
    return when (mode) {
      // Modes 2 and 3 rethrow the original error without mapping.
      2, 3 -> throw error
      // Suspends while the error is mapped, then throws the mapped error.
      else -> suspend { throw error.mapToApiError() }.startCoroutineUninterceptedOrReturn(continuation)
    }
  }
}
