package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Ruft die Aktion auf, bei gesetztem Flag erst nach einer Sekunde.
 */
class DelayedInvokeCoroutine(
    private val delayFor: Boolean,
    private val defferedAction: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; cancellation of the calling coroutine during the delay means
     * the action is never run.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // delay takes milliseconds, so 1000 waits one second before the action runs.
        if (delayFor) { delay(1000) }
        defferedAction()
    }
}
