/*
 * A cancellation callback that cancels the wrapped call, whatever the cause or mode.
 */
package coroutine.bridge

class JobCancelHandler(
    val job: GoogleApiManager,
    val mode: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
