/*
 * Runs the save flow for a previewed subscription in strict order. It sets the view model's state
 * to Loading, registers a token for the device, stops and product, then syncs subscriptions. Next
 * it waits up to 20 seconds for the stored subscription to appear. On success it emits that
 * subscription's external id on the view model's events.
 */
package bravitor

import aida.AidaSubscription
import app.token.TokenRegisterAction
import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class SubmitSubscriptionCoroutine constructor(
    val viewModel: PreviewAidaSubscriptionViewModel,
    val deviceId: String,
    val fromStop: String,
    val toStop: String,
    val productCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = AidaSubscriptionState.Loading
        TokenRegisterAction(viewModel.tokenRepository, deviceId, fromStop, toStop, productCode)()
        // LoadPreviewCoroutine receives deviceId as its query, so the wait ends only when an
        // active subscription with that externalSubscriptionId arrives.
        viewModel.subscriptionRepository.syncSubscriptions()
        // Wait at most 20 seconds for the saved subscription to show up
        val nearestSubscription = withTimeoutOrNull(
            20.seconds,
            LoadPreviewCoroutine(
                viewModel,
                deviceId
            )
        ) as AidaSubscription?
        if (nearestSubscription == null) {
            // A null result means the 20 seconds ran out, and Loading is replaced by an
            // UnknownError with no cause.
            viewModel.uiState.value = AidaSubscriptionState.UnknownError(null)
        } else {
            viewModel.mutableEvents.emit(nearestSubscription.externalSubscriptionId)
        }
    }
}
