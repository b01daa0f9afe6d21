/*
 * Shows a snackbar announcing removed smex entries with an undo action, suspending until it
 * closes, and asks the view model to restore them only if undo was tapped.
 */
package app.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import app.tordarex.SmexManipulation
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel

internal class RemoveSmexUndoTask(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val viewModel: AppViewModel,
    private val entriesHolder: SmexManipulation
) {
    suspend operator fun invoke() {
        val result = snackbarHostState.showSnackbar(
            message = context.getString(R.string.smex_manipulation_remove),
            actionLabel = context.getString(R.string.common_undo)
        )
        // A dismissal or timeout gives Dismissed and keeps the removal; the entries are read from
        // the holder only after the tap.
        if (result == SnackbarResult.ActionPerformed) {
            viewModel.restoreSmexEntries(smexEntries = entriesHolder.entries)
        }
    }
}
