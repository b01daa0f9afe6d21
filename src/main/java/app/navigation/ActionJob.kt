/*
 * Wraps a suspend block that runs in the caller's coroutine each time the job is invoked.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope

internal class ActionJob(private val block: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
