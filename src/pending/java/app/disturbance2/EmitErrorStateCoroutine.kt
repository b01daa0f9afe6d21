package app.disturbance2

import errors.OfflineError
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel

/**
 * Emits an ErrorState whose flag is true only when n0 maps the error to an OfflineError.
 */
internal suspend fun EmitErrorStateCoroutine(
    viewModel: LantaTroLineSelectionViewModel,
    error: Throwable
) {
    viewModel.events.emit(ErrorState(
        kotlin.jvm.internal.p_2.n0(viewModel.connectivityManager, error) is OfflineError,
        error
    ))
}
