package app.aida.detail

import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel

/**
 * Forwards each new [CompleteState] to the view model's loaded state flow.
 *
 * @param viewModel the [AidaSubscriptionDetailViewModel] holding the shared flow.
 */
class DetailEventForwarder(
    private val viewModel: AidaSubscriptionDetailViewModel
) {
    /**
     * @param value the newly emitted [CompleteState] to forward.
     */
    suspend fun forward(value: AidaSubscriptionDetailLoadedState) {
        // Suspends until the loaded state flow accepts the value, so the pipeline waits on its
        // collectors.
        viewModel.loadedState.emit(value)
    }
}
