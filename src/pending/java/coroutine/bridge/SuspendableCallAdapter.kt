/*
 * Adapts a service call in one of two ways, chosen by mode. Mode 0 returns the adapted call as it
 * is. Any other mode suspends the caller on the call in the same way as SuspendCallAdapter, but
 * tags its ResumeHandler and JobCancelHandler with 2.
 */
package coroutine.bridge

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendableCallAdapter(
    context: AdapterContext,
    responseType: ResponseType,
    returnType: EmptyIndexedAction,
    val call: DashboardPlaceholders,
    val mode: Int
) : BaseCallAdapter(context, responseType, returnType) {

    override fun adapt(input: CallInput, args: Array<Any>): Any? {
        // For example, mode 0 skips the cast and the continuation entirely, so args is never read.
        when (mode) {
            0 -> {
                return call.adapt(input)
            }
            else -> {
                val serviceCall = call.adapt(input) as GoogleApiManager

                // The continuation is the last argument, and an empty args array throws here,
                // outside the try.
                val continuation = args[args.size - 1] as Continuation<Any?>
                return try {
                    // suspends the caller until the call completes; cancelling the caller cancels the call
                    val await: suspend () -> Any? = {
                        suspendCancellableCoroutine { cont ->
                            cont.invokeOnCancellation(JobCancelHandler(serviceCall, 2))
                            serviceCall.enqueue(ResumeHandler(2, cont))
                        }
                    }
                    // This yields COROUTINE_SUSPENDED until ResumeHandler resumes cont, or the
                    // value directly if no suspension happens.
                    await.startCoroutineUninterceptedOrReturn(continuation)
                } catch (e: Exception) {
                    // Synchronous failures go to N0 together with the continuation, and its result
                    // becomes the return value.
                    com.google.crypto.tink.internal.w_2.N0(e, continuation)
                }

            }
        }
    }
}
