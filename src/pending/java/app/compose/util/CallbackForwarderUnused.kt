package app.compose.util

import content.DefaultError

/**
 * Kind 12 of [CallbackForwarder], which nothing creates: the argument as a DefaultError (a subclass
 * of a library class that stands nowhere under its shrunk name). Kept beside the bag, unbuilt.
 */
private class CallbackForwarderUnused(private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The callback result is discarded and Unit is returned.
        callback.invoke(p1 as DefaultError)
        return Unit
    }
}
