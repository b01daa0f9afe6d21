package bravitor

import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Waits for the stored subscription whose id is the query and returns it.
 */
class LoadPreviewCoroutine constructor(
    val viewModel: PreviewAidaSubscriptionViewModel,
    val query: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val subscriptions = viewModel.subscriptionRepository.observeActiveAidaSubscriptions()
        // Waits until the subscription with this id is stored.
        return subscriptions.first { list -> list.any { it.externalSubscriptionId == query } }
            .first { it.externalSubscriptionId == query }
    }
}
