/*
 * Wraps a no-argument suspend block as a suspend function of CoroutineScope, ignoring the scope it
 * receives.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope

class ClickSuspendLambda(
    val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        block()
    }
}
