package alarm.loading

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LantaTroStationsLoader(
    private val viewModel: LantaTroViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.post(LoadingStatus.ErrorState)

        val line = viewModel.selectedLine
        // Without a line nothing is saved and the state returns to idle.
        if (line == null) {
            viewModel.uiState.post(LoadingStatus.IdleState)
            return
        }

        val stationSequence = checkNotNull(viewModel.stationSequence) { "No station sequence selected" }
        val stations = checkNotNull(stationSequence.stations) { "No station sequence selected" }

        // A missing index falls back to 0, so with both unset only the first station is saved.
        val from = viewModel.fromIndex.value ?: 0
        val to = viewModel.toIndex.value ?: 0

        // Both bounds are inclusive, so from 2 and to 4 give three stations; a to below from, or
        // past the end, makes subList throw.
        val relevantStations = stations.subList(from, to + 1)

        // Both jobs run concurrently; the success state is posted once both have finished.
        awaitAll(
            scope.async {
                viewModel.saveAlarms(
                    line = line,
                    stations = relevantStations,
                )
            },
            scope.async {
                delayedAction()
            },
        )

        // Reached only if neither job threw, since awaitAll rethrows the first failure.
        viewModel.uiState
            .post(
                LoadingStatus.SuccessState(
                    line = line,
                    timeFrames = viewModel.timeFrames,
                ),
            )
    }
}
