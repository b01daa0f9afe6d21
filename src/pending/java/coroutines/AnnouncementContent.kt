/*
 * Resumes a suspended waiter through a volatile decision field that callers change only via the
 * shared atomic updater. State 0 lets the result be claimed without dispatch, state 1 resumes the
 * intercepted continuation, and any other state throws.
 */
package coroutines

import composables.ComposableHelpers
import dispatching.ContinuationDispatch
import internals.CancellableResume
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.intrinsics.intercepted

public class AnnouncementContent protected constructor() : CancellableResume(null, null) {
    @Volatile
    private var _decision: Int = 0

    override fun resume(value: Any?) {
        tryResume(value)
    }

    override fun tryResume(value: Any?) {
        // 0: claim the result without dispatching, 1: the waiter has suspended and must be resumed
        while (true) {
            when (decisionUpdater.get(this)) {
                // A failed compare-and-set loops back to re-read the field. Setting it to 2 makes
                // every later call fail.
                0 -> if (decisionUpdater.compareAndSet(this, 0, 2)) return
                1 -> break
                else -> throw IllegalStateException("Already resumed")
            }
        }
        // Only state 1 gets here: the value is wrapped as a result and resumed through the
        // dispatcher.
        ContinuationDispatch.resumeCancellable(continuation.intercepted(), ComposableHelpers.toResult(value), null)
    }

    public companion object {
        @JvmField
        public val decisionUpdater: AtomicIntegerFieldUpdater<AnnouncementContent> =
            AtomicIntegerFieldUpdater.newUpdater(AnnouncementContent::class.java, "_decision")
    }
}
