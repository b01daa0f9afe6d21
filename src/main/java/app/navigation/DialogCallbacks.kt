/*
 * Routes a dialog's result to one of three actions chosen by mode. Mode 0 launches
 * NavigateAfterJob with a String. Mode 1 hands a LocationSource back to the previous screen and
 * then runs onResult. Any other mode launches work for an AidaSubscription. Each branch launches
 * its coroutine in the given scope, so invoke returns before that work runs, and a p of the wrong
 * type throws ClassCastException.
 */
package app.navigation

import androidx.navigation.NavHostController
import aida.AidaSubscription
import app.places.LocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DialogCallbacks : (Any?) -> Unit {
    private val mode: Int
    private val scope: CoroutineScope
    private val onResult: suspend () -> Unit
    private val navController: NavHostController

    constructor(
        scope: CoroutineScope,
        onResult: suspend () -> Unit,
        navController: NavHostController,
        mode: Int
    ) {
        this.mode = mode
        this.scope = scope
        this.onResult = onResult
        this.navController = navController
    }

    /**
     * Fixes mode to 1, the location-result branch.
     */
    constructor(
        navController: NavHostController,
        scope: CoroutineScope,
        onResult: suspend () -> Unit
    ) {
        this.mode = 1
        this.navController = navController
        this.scope = scope
        this.onResult = onResult
    }

    override operator fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                scope.launch(
                    block = NavigateAfterJob(onResult, navController, scope, p as String)
                )

            }

            1 -> {
                val locality = p as LocationSource?
                val previousBackStackEntry = navController.previousBackStackEntry
                if (previousBackStackEntry != null) {
                    // The value is written before the launch, so it is already in the previous
                    // entry's saved state when onResult runs; without a previous entry only
                    // onResult runs.
                    previousBackStackEntry.savedStateHandle["RETURN_KEY_ATTENTION_DIALOG_RESULT"] = locality
                }

                scope.launch(
                    block = SuspendCallbackInvokerB(onResult)
                )

            }

            else -> {
                val data = p as AidaSubscription
                scope.launch(
                    block = { AwaitAndNavigate(onResult, navController, data) }
                )

            }
        }
    }
}
