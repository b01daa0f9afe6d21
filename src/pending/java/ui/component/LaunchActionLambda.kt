/*
 * Each call launches task as a new coroutine in scope. When suspend is 0, the task is wrapped in
 * InvokeActionSuspend; any other value wraps it in ActionInvokeLambda.
 */
package ui.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionLambda(
    private val scope: CoroutineScope,
    private val task: () -> Unit,
    private val suspend: Int
) : () -> Unit {
    override fun invoke() {
        launchAction()
    }

    fun launchAction() {
        when (suspend) {
            0 -> scope.launch(block = InvokeActionSuspend(task))
            else -> scope.launch(block = ActionInvokeLambda(task))
        }
    }
}
