/*
 * Turns a suspend block into a plain no-argument callback. Each call launches a new coroutine in
 * the given scope and hands the block to a wrapper chosen by kind, so the caller never waits for
 * the block to finish.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActionDispatcher(
    val kind: Int,
    val scope: CoroutineScope,
    val block: suspend () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        // Any kind outside 0 to 7, including negative values, falls to the last branch, and kinds
        // 0 and 2 take the same path.
        when (kind) {
            0 -> scope.launch { ActionJob(block)(this) }
            1 -> scope.launch { SuspendCallbackInvoker(block)(this) }
            2 -> scope.launch { ActionJob(block)(this) }
            3 -> scope.launch { SuspendInvoker(block) }
            4 -> scope.launch { ResetActionJob(block)(this) }
            5 -> scope.launch { ClickSuspendLambda(block)(this) }
            6 -> scope.launch { ActionSuspendLambda(block)(this) }
            7 -> scope.launch { SuspendCallbackInvokerC(block)(this) }
            else -> scope.launch { SuspendCallbackInvokerD(block)(this) }
        }
    }
}
