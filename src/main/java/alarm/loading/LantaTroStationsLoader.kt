/*
 * Runs one load pass for the view model: it slices the chosen station range, saves alarms while a
 * delayed action runs alongside, then posts success with the line and launch type.
 */
package alarm.loading

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LantaTroStationsLoader(
    private val viewModel: LantaTroViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadState.value = ErrorState.INSTANCE

        val line = viewModel.line
        // With no line selected, state goes back to idle and no jobs start.
        if (line == null) {
            viewModel.loadState.value = IdleState.INSTANCE
            return
        }

        val stationSequence = checkNotNull(viewModel.stationSequence) { "No station sequence selected" }
        val stations = checkNotNull(stationSequence.stations) { "No station sequence selected" }

        val from = viewModel.fromStationIndex.value ?: 0
        val to = viewModel.toStationIndex.value ?: 0

        // End index is inclusive: from 1, to 3 gives stations 1 to 3; unset indexes default to 0.
        val relevantStations = stations.subList(from, to + 1)

        // Both jobs run concurrently; the success state is posted once both have finished.
        awaitAll(
            scope.async {
                SaveAlarms(
                    viewModel,
                    line,
                    relevantStations,
                )()
            },
            scope.async {
                DelayedAction()()
            },
        )

        // If either job throws, awaitAll rethrows and success is never posted.
        viewModel.loadState.value =
                SuccessState(
                    line,
                    viewModel.launchType,
                )
    }
}
