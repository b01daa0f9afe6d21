package app.queue

import kotlin.jvm.internal.Lambda

/**
 * Works on [owner]'s collection. With [action] 0 it returns an element of it,
 * or null when it is empty; any other [action] clears it.
 */
class PollOrClearAction(
    @JvmField val owner: OnboardingHostModel,
    @JvmField val action: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        if (action == 0) {
            // The emptiness check comes first, so t() is only ever called on a non-empty queue.
            if (owner.queue.isNotEmpty()) owner.queue.t() else null
        } else {
            owner.queue.clear()
            // The clear branch returns Unit, never null.
            Unit
        }
}
