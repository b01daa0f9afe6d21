/*
 * Adapts a parameterless suspend callback to the suspend (CoroutineScope) -> Unit shape, calling
 * it on each invocation.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope

internal class SuspendCallbackInvoker(private val callback: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        callback()
    }
}
