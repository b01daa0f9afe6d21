package app.ui2

import android.content.Context
import app.manipulation.LineManipulation
import app.manipulation.ManipulationType
import app.manipulation.PlaceManipulation
import app.tordarex.SmexManipulation
import de.zenbetro.info.AppViewModel
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Shows the snackbar for each reported change: [kind] 0 collects the favourites' changes (the
 * view model's primaryFlow), any other kind the removed smex entries (its secondaryFlow), whose
 * snackbar offers an undo. Snackbars run in [scope], so a waiting one doesn't hold up the next change.
 */
internal class AppFlowCollector(
    private val context: Context,
    private val viewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val hostStates: HostStates,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val snackbarHostState = hostStates.snackbarHostState
        if (kind != 0) {
            scope.launch { RemoveSmexUndoTask(snackbarHostState, context, viewModel, value as SmexManipulation)() }
            return
        }
        when (value) {
            is PlaceManipulation -> scope.launch {
                val name = value.place.displayName(context).orEmpty()
                when (value.type) {
                    ManipulationType.ADD -> addFavoriteSnackbar(snackbarHostState, context, name)
                    ManipulationType.CHANGE -> changePlaceSnackbar(snackbarHostState, context, name)
                    ManipulationType.CHANGE_NAME -> changePlaceNameSnackbar(snackbarHostState, context, value.place.favoriteName ?: name)
                    ManipulationType.REMOVE -> removePlaceSnackbar(snackbarHostState, value, context, name, viewModel)
                }
            }
            is LineManipulation -> when (value.type) {
                ManipulationType.REMOVE -> scope.launch(block = ShowUndoSnackbarCoroutine(snackbarHostState, context, value, viewModel))
                else -> scope.launch { ShowFavoritesSnackbarCoroutine(snackbarHostState, context, value) }
            }
        }
    }
}
