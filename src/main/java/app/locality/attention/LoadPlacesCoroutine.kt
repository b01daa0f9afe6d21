package app.locality.attention

import de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's events and passes each one to [sink].
 */
suspend fun loadPlaces(
    vm: LocalityAttentionDialogViewModel,
    sink: Function1<Any?, Unit>,
) {
    // collectLatest cancels a sink call still running when a newer event arrives.
    vm.events.collectLatest { sink(it) }
}
