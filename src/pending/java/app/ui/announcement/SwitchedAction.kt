/*
 * Wraps a function and shapes its result by [kind]: kinds 0 to 3 run it and return Unit, 4 unwraps
 * a WrappedValue, 5 passes an Iterable result to CollectionUtils.copyOf, and the rest cast it to
 * List.
 */
package app.ui.announcement

import app.collections.CollectionUtils
import app.value.Value
import app.value.WrappedValue
import javax.net.ssl.SSLPeerUnverifiedException

/** Runs [action] and shapes its result according to [kind]. */
class SwitchedAction(
    val action: () -> Any,
    val kind: Int,
) : () -> Any {

    fun invokeAction() {
        when (kind) {
            0 -> action()
            1 -> action()
            2 -> action()
            else -> action()
        }
    }

    override fun invoke(): Any = when (kind) {
        0, 1, 2, 3 -> invokeAction()
        4 -> {
            val maybeAction = action() as Value
            if (maybeAction is WrappedValue) maybeAction.unwrap() else maybeAction
        }

        5 -> CollectionUtils.copyOf(action() as Iterable<*>)
        else -> try {
            // An SSLPeerUnverifiedException thrown by [action] yields an empty list instead.
            action() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
    }
}
