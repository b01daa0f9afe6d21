/*
 * Lets a parameterless suspend callback run wherever a suspend (CoroutineScope) -> Unit is
 * required, once per call.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope

internal class SuspendCallbackInvokerC(private val callback: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        callback()
    }
}
