package coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Waits until all of the given [deferreds] have completed.
 */
public class AnnouncementSettings(public val deferreds: Array<Awaitable>) {
    /**
     * Must stay a volatile Int named notCompletedCount, because notCompletedCountUpdater binds to
     * the field by that name.
     */
    @Volatile
    private var notCompletedCount: Int = deferreds.size

    public suspend fun await(): Any? = suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = CancellableWaiter(1, uCont.intercepted())
        cont.setupCancellation()
        val size = deferreds.size
        // Start every job and install a completion handler on it
        val nodes = Array(size) { i ->
            val deferred = deferreds[i] as Job
            deferred.start()
            val node = AwaitNode(this, cont)
            node.handle = deferred.addCompletionHandler(node)
            node
        }
        val disposer = HandlersDisposer(nodes)
        for (node in nodes) {
            // Nodes get the shared disposer only after every handler is installed, so it covers
            // all of them.
            AwaitNode.disposerUpdater.set(node, disposer)
        }
        // Already finished: drop the handlers now, otherwise drop them on cancellation
        if (cont.currentState() !is PendingState) {
            disposer.disposeAll()
        } else {
            cont.invokeOnCancel(disposer)
        }
        cont.getResult()
    }

    public companion object {
        @JvmField
        public val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AnnouncementSettings> =
            AtomicIntegerFieldUpdater.newUpdater(AnnouncementSettings::class.java, "notCompletedCount")
    }
}
