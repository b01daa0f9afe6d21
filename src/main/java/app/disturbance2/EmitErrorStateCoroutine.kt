package app.disturbance2

import app.errors.toAppError

import errors.OfflineError
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel

/**
 * Emits an ErrorState whose flag is true only when the error counts as offline (an OfflineError).
 */
internal suspend fun EmitErrorStateCoroutine(
    viewModel: LantaTroLineSelectionViewModel,
    error: Throwable
) {
    viewModel.events.emit(ErrorState(
        viewModel.connectivityManager.toAppError(error) is OfflineError,
        error
    ))
}
