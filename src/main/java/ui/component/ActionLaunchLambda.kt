package ui.component

import androidx.compose.runtime.MutableState
import app.scheduling.delay.DelayedAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs an action in one of two cases, chosen by the constructor. Case 0 runs [onAction] and,
 * unless the flag in [state] is already set, launches a [TimedFlagCoroutine] with
 * [timeoutMillis] and that flag. Case 1 cancels the job held in [state] and replaces it with a
 * newly launched [DelayedAction] for [timeoutMillis] and [onAction].
 */
class ActionLaunchLambda : () -> kotlin.Unit {

    /** The action run directly in case 0, or handed to the [DelayedAction] in case 1. */
    private val onAction: () -> kotlin.Unit

    /**
     * Jobs are launched here, so cancelling this scope also cancels the timed flag and the delayed
     * action.
     */
    private val scope: CoroutineScope
    /** Case 0: the flag checked before launching. Case 1: the reference to the last launched job. */
    private val state: Any?
    private val timeoutMillis: kotlin.Long
    private val caseId: Int

    constructor(
        onAction: () -> kotlin.Unit,
        scope: CoroutineScope,
        loading: MutableState<kotlin.Boolean>,
        timeoutMillis: kotlin.Long,
    ) {
        this.onAction = onAction
        this.scope = scope
        this.state = loading
        this.timeoutMillis = timeoutMillis
        this.caseId = 0
    }

    constructor(
        job: kotlin.jvm.internal.Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        timeoutMillis: kotlin.Long,
        onAction: () -> kotlin.Unit,
    ) {
        this.onAction = onAction
        this.scope = scope
        this.state = job
        this.timeoutMillis = timeoutMillis
        this.caseId = 1
    }

    /**
     * The cast to a MutableState or an ObjectRef is only valid because each constructor fixes
     * caseId to match the object it stores in state.
     */
    override operator fun invoke() {
        when (caseId) {
            0 -> {
                // The action always runs first, even while the flag is set; the flag only stops a
                // second timer from starting.
                onAction.invoke()
                val loading = state as MutableState<kotlin.Boolean>
                // While the flag is true no further TimedFlagCoroutine is launched, so repeated
                // taps start one timer at most.
                if (!loading.value) {
                    scope.launch { TimedFlagCoroutine(timeoutMillis, loading) }
                }
                return
            }
            else -> {
                val job = state as kotlin.jvm.internal.Ref.ObjectRef<Job?>
                // Cancelling the earlier job first means only the newest delayed action can fire,
                // like a debounce: three taps within timeoutMillis run onAction once.
                job.element?.cancel()
                val action = DelayedAction(timeoutMillis, onAction)
                // The new job is stored so the next call can cancel it.
                job.element = scope.launch { with(action) { invoke() } }
                return
            }
        }
    }
}
