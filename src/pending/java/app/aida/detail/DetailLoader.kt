package app.aida.detail

import app.subscription.SubscriptionRepository
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest

/**
 * Responsible for loading and orchestrating the data processing flows in the
 * [AidaSubscriptionDetailViewModel]. This class sets up a chain of flow transformations
 * to load subscriptions, fetch their details, check their validity, build HTML
 * representations, and forward the final [CompleteState].
 *
 * @property viewModel the [AidaSubscriptionDetailViewModel] that this loader acts on.
 * @property subscriptionId the ID of the AiDA subscription to load.
 */
class DetailLoader(
    private val viewModel: AidaSubscriptionDetailViewModel,
    private val subscriptionId: String,
) {
    /**
     * Initiates the flow processing pipeline.
     *
     * This method sets up a sequence of flow operations which include:
     * 1. Loading the subscription.
     * 2. Loading subscription details.
     * 3. Checking AiDA validity.
     * 4. Building AiDA HTML.
     * Finally, it emits updates to [viewModel].
     *
     * The flows are collected within the coroutine scope from which this function is called.
     */
    suspend fun load() {

        // The view model's repository is the app's SubscriptionManager, the SubscriptionRepository
        // that loads one stored subscription.
        (viewModel.subscriptionRepository as SubscriptionRepository).loadSubscription(subscriptionId)
            // Fold the loaded subscriptions into a running state, starting from false.
            .scan(false) { _, _ -> true }
            // Then use LoadSubscriptionDetailsAction to transform it.
            .transformLatest(LoadSubscriptionDetailsAction(viewModel, subscriptionId))
            .distinctUntilChanged()
            // Pass through AidaValidityLoader so we check if it's still valid.
            .transformLatest(AidaValidityLoader(viewModel))
            // Finally build the HTML if valid.
            .transformLatest(BuildSubscriptionHtmlAction(viewModel))
            // Collect the final [CompleteState] and forward it to the viewModel's field.
            .collectLatest(DetailEventForwarder(viewModel)::forward)
    }
}
