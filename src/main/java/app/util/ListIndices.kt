package app.util

/** The indices at which [element] stands in this list, in ascending order (a station may recur in a sequence). */
fun <T> List<T>.indicesOf(element: T): List<Int> = indices.filter { this[it] == element }
