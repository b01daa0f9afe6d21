package ui.component

import app.penalty.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * Runs task in scope on each call; suspend 0 selects InvokeActionSuspend, any other value selects
 * ActionInvokeLambda.
 */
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
            0 -> CoroutineLauncher.launch(scope, InvokeActionSuspend(task))
            else -> CoroutineLauncher.launch(
                scope,
                ActionInvokeLambda(task)
            )
        }
    }
}
