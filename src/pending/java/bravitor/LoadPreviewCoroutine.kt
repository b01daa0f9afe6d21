package bravitor

import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import util.Extensions

/**
 * Loads the subscriptions for the query and returns the first match. The predicate receives null.
 */
class LoadPreviewCoroutine constructor(
    val viewModel: PreviewAidaSubscriptionViewModel,
    val query: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val subscriptions = viewModel.subscriptionRepository.subscriptionsFor(query)
        // The return value is null when nothing matches.
        return Extensions.firstMatching(subscriptions, PreviewMatchPredicate(null))
    }
}
