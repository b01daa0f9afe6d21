/*
 * Delivers results that another screen leaves in a back-stack entry's saved state, under a fixed
 * key, to a callback, and suspends for as long as it is collecting.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

internal class ReturnResultCollector(
    private val navController: NavController,
    private val backStackKey: String?,
    private val onResult: (Any?) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        // A null key selects the current entry. A key that is not on the back stack makes
        // getBackStackEntry throw IllegalArgumentException.
        val backStackEntry = if (backStackKey != null) {
            navController.getBackStackEntry(backStackKey)
        } else {
            navController.currentBackStackEntry
        }

        // Without an entry, the empty flow completes at once and collect returns immediately.
        val returnResultFlow = backStackEntry?.run {
            savedStateHandle.getLiveData<Any?>("RETURN_KEY_ATTENTION_DIALOG_RESULT")
                .asFlow()
                .filterNotNull()
                .onEach {
                    // Once the entry is destroyed, the stored result is removed so it is not
                    // delivered again, but the value already in flight still reaches onResult.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        savedStateHandle.remove<Any?>("RETURN_KEY_ATTENTION_DIALOG_RESULT")
                    }
                }
        } ?: emptyFlow()

        // A LiveData-backed flow does not complete by itself, so this call suspends until the
        // calling coroutine is cancelled.
        returnResultFlow.collect { onResult(it) }
    }
}
