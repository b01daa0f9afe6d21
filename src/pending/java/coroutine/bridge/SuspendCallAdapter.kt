/*
 * Turns a service call into the result of a suspend function. The call is adapted and then
 * enqueued with a ResumeHandler inside a cancellable suspension, with a JobCancelHandler
 * registered so it is cancelled too. The suspension runs on the caller's continuation.
 */
package coroutine.bridge

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendCallAdapter(
    context: AdapterContext,
    responseType: ResponseType,
    returnType: EmptyIndexedAction,
    val call: DashboardPlaceholders
) : BaseCallAdapter(context, responseType, returnType) {

    override fun adapt(input: CallInput, args: Array<Any>): Any? {
        val serviceCall = call.adapt(input) as GoogleApiManager

        // The continuation is taken as the last argument, so an empty args array throws before the
        // try.
        val continuation = args[args.size - 1] as Continuation<Any?>
        return try {
            // suspends the caller until the call completes; cancelling the caller cancels the call
            val await: suspend () -> Any? = {
                suspendCancellableCoroutine { cont ->
                    cont.invokeOnCancellation(JobCancelHandler(serviceCall, 0))
                    serviceCall.enqueue(ResumeHandler(0, cont))
                }
            }
            // This returns COROUTINE_SUSPENDED while the call is pending, or the value itself if
            // the block finishes without suspending.
            await.startCoroutineUninterceptedOrReturn(continuation)
        } catch (e: Exception) {
            // Exceptions thrown synchronously while starting are handed, together with the
            // continuation, to N0, and its result is returned.
            com.google.crypto.tink.internal.w_2.N0(e, continuation)
        }
    }
}
