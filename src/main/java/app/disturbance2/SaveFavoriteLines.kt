/*
 * Lets the user pick one station sequence of a line and passes that choice on. When the suspending
 * lambda runs, it casts reason to MultipleResult and builds one label per sequence. It then
 * suspends on the selection dialog. An IndexedSelection hands the line and the chosen sequence to
 * the top-level handleSelection together with both callbacks, and any other selection state does
 * nothing.
 */
package app.disturbance2

import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.SelectionDialogState
import app.screen.lambdas.SelectionState
import app.util.StationSequence
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class SaveFavoriteLines(
    val stage: SelectionDialogState,
    val reason: AnnouncementReason,
    val viewModel: LantaTroViewModel,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    private fun handleSelection(selection: SelectionState) {
        if (selection is IndexedSelection) {
            val result = this.reason as MultipleResult
            // The index counts positions in the label list, which is built from stationSequences
            // in the same order, so index 0 picks the first sequence.
            app.disturbance2.handleSelection(this.viewModel, this.onSuccess, this.onFailure, result.line, result.stationSequences[selection.index] as StationSequence)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val result = reason as MultipleResult
        // One entry per station sequence: "<line> <first station> – <last station>"
        val sequenceNames = (result.stationSequences as List<StationSequence>).map {
            "${result.line.name} ${it.stations.first().stationName} \u2013 ${it.stations.last().stationName}"
        }
        val selection = stage.showSelection(sequenceNames.toImmutableList())
        handleSelection(selection)
    }
}
