/*
 * Feeds the acknowledge-click Boolean from the current back stack entry's saved state to
 * InfoDialogCollector, dropping nulls. Without a current entry, nothing is collected.
 */
package app.navigation

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import kotlinx.coroutines.flow.filterNotNull
import de.zenbetro.info.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class AcknowledgeCollector(
    private val navController: NavController,
    private val context: Context,
    private val viewModel: AppViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (navController.currentBackStackEntry?.run {
            // The LiveData flow never completes on its own, so collect suspends until the caller's
            // coroutine is cancelled, and only then does the completion handler built for this
            // entry and key run.
            savedStateHandle.getLiveData<Boolean>("RETURN_KEY_INFO_DIALOG_ACKNOWLEDGE_CLICKED").asFlow()
                    .filterNotNull().onCompletion(RemoveSavedStateKeyLambda(
                    this,
                    "RETURN_KEY_INFO_DIALOG_ACKNOWLEDGE_CLICKED",
                    null,
                    5
                ) as suspend FlowCollector<Boolean>.(Throwable?) -> Unit)
        } ?: emptyFlow<Any?>()).collect(
            InfoDialogCollector(context, navController, viewModel)
        )
    }
}
