package app.disturbance2

import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.SelectionDialogState
import app.screen.lambdas.SelectionState
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import kotlinx.coroutines.CoroutineScope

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
            app.disturbance2.handleSelection(this.viewModel, this.onSuccess, this.onFailure, result.line, result.stationSequences[selection.index])
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val result = reason as MultipleResult
        // One entry per station sequence: "<line> <first station> – <last station>"
        val sequenceNames = result.stationSequences.map {
            "${result.line.name} ${it.stations.first().stationName} \u2013 ${it.stations.last().stationName}"
        }
        val selection = stage.showSelection(kotlin.jvm.internal.p_2.f0(sequenceNames))
        handleSelection(selection)
    }
}
