package util

/** The innermost cause of this throwable: the last one of its cause chain (itself when it has none). */
fun Throwable.rootCause(): Throwable {
    var current = this
    while (true) {
        val next = current.cause ?: return current
        // A cause that points back at itself ends the chain.
        if (next === current) return current
        current = next
    }
}
