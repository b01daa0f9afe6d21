/*
 * Collects the view model's events and hands each one to onEvent; invoke returns only when the
 * flow completes or the coroutine is cancelled.
 */
package bravitor

import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel
import kotlinx.coroutines.CoroutineScope

class ViewModelCollectCoroutine constructor(
    val viewModel: PreviewAidaSubscriptionViewModel,
    val onEvent: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect {
            onEvent(it)
        }
    }
}
