package host

import androidx.compose.runtime.Composable
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.SelectionDialogState
import app.screen.lambdas.SelectionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CancellableContinuation
import ui.component.SelectionDialog
import kotlin.coroutines.resume

/**
 * The app's selection dialog: while a screen waits in [SelectionDialogState.showSelection], its
 * options are shown as a [SelectionDialog]. Picking an option hands that option back to the
 * waiting screen; closing the dialog hands back no selection.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppSelectionDialogHost(state: SelectionDialogState) {
    val shown = state.currentOptions ?: return
    SelectionDialog(
        options = shown.options as ImmutableList<String>,
        disabledOptions = shown.disabledOptions as ImmutableList<String>,
        onOptionSelected = { position, option ->
            val waiting = shown.context as CancellableContinuation<SelectionState>
            if (waiting.isActive) waiting.resume(IndexedSelection(position, option))
        },
        onDialogCollapse = state::dismiss,
        onDialogHidden = state::dismiss,
    )
}
