package flow.collect

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import h4.Query

/**
 * Emits the query once right away and again every time its listener is notified.
 */
suspend fun FlowCollector<Query<*>>.collectChannel(subscriptionRegistry: Query<*>) {
    // A conflated channel holds at most one pending signal, so several notifications arriving
    // during one emit collapse into a single re-emission.
    val channel = Channel<Unit>(Channel.CONFLATED).apply {
        n(Unit) // queues the first emission
    }
    val subscription = ChannelSendHandle(channel)
    synchronized(subscriptionRegistry.c) {
        // The registry is added to a only when its first subscriber arrives, and both steps happen
        // under the lock on c.
        if (subscriptionRegistry.d.isEmpty()) {
            subscriptionRegistry.a.add(subscriptionRegistry)
        }
        subscriptionRegistry.d.add(subscription)
    }
    try {
        val receiver = cj.b_2(channel)
        while (receiver.b()) {
            receiver.c()
            emit(subscriptionRegistry)
        }
    } finally {
        // Runs on completion, failure or cancellation, so the subscription never outlives the
        // collector.
        subscriptionRegistry.e(subscription)
    }
}
