/*
 * Maps a load failure to a UI state and then clears the view model's refresh state.
 */
package announcements.overview.relevantforyou

import errors.OfflineError
import errors.ServerError
import app.hvv.common.unwrapCancellationException
import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel

class ErrorStateEmitter(
  private val viewModel: AnnouncementsOverviewRelevantForYouViewModel,
  private val error: Throwable
) {
    suspend fun emit() {
        val unwrappedError = error.unwrapCancellationException()
        // Matching uses the unwrapped cause, yet GeneralErrorState receives the original error,
        // still wrapped if it was.
        when (unwrappedError) {
            is ServerError -> viewModel.uiState.emit(IdleState)
            is OfflineError -> viewModel.uiState.emit(LoadingState)
            else -> viewModel.uiState.emit(GeneralErrorState(error))
        }
        viewModel.refreshState.set(null)
    }
}
