package app.aida.detail

import aida.AidaSubscription
import aida.AidaTicketMetadata
import aida.TicketValidity
import app.subscription.SubscriptionRepository
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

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
            // Then use LoadSubscriptionDetailsAction to transform it.
            .map { (LoadSubscriptionDetailsAction(viewModel, subscriptionId, null) as suspend (AidaSubscription?) -> Pair<TicketValidity, AidaTicketMetadata?>)(it) }
            .distinctUntilChanged()
            // Pass through AidaValidityLoader so we check if it's still valid.
            .mapLatest(AidaValidityLoader(viewModel)::invoke)
            // Finally build the HTML if valid.
            .mapLatest { (BuildSubscriptionHtmlAction(viewModel, null) as suspend (Pair<*, *>) -> AidaSubscriptionDetailLoadedState)(it) }
            // Collect the final [CompleteState] and forward it to the viewModel's field.
            .collectLatest(DetailEventForwarder(viewModel)::forward)
    }
}
