/*
 * Runs fetch work while holding one permit of a semaphore. runWithPermit decrements the shared
 * counter, retrying until the value taken is no larger than the permit limit. A value of zero or
 * less means no permit was free, so the coroutine suspends on the semaphore. The work then runs on
 * the default dispatcher.
 */
package fetch

import app.flow.transform.PermitAcquirer
import app.holder.RequestOptions
import kotlinx.coroutines.withContext
import async.SuspendBlock
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import sync.SemaphoreImpl

class RateLimitedFetcher(
    private val config: FetchConfig,
    private val source: RequestOptions,
    private val semaphore: SemaphoreImpl
) : Gate {

    override suspend fun runWithPermit(): Response {
        // Take a permit; wait in the queue when none is free
        var token: Int
        while (true) {
            token = SemaphoreImpl.availablePermitsUpdater.getAndDecrement(semaphore)
            val maxPermits = semaphore.permits
            if (token <= maxPermits) break
        }

        if (token <= 0) {
            suspendCancellableCoroutine<Unit> {
                // When addAcquireToQueue returns false, acquire is called with the same
                // continuation instead.
                if (!semaphore.addAcquireToQueue(it)) {
                    semaphore.acquire(it)
                }
            }
        }

        // The permit is handed back whether the work succeeds or fails
        return try {
            withContext(CoroutineDispatchers.DEFAULT, SuspendBlock(PermitAcquirer(this, 1), null)) as Response
        } finally {
            semaphore.release()
        }
    }
}
