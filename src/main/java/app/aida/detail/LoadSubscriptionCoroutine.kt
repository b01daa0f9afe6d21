package app.aida.detail

import app.token.TokenDeleteAction
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The detach that the confirmation dialog starts: the subscription's retrieval token is revoked and
 * the subscription removed from this device, then the screen goes back, reporting the product name
 * while other subscriptions are still saved ([DeleteSuccess]) and [ContentState] when none is left.
 * A failure reaches the launch's handler, which shows the error snackbar (setLoading).
 */
class LoadSubscriptionCoroutine(
    private val viewModel: AidaSubscriptionDetailViewModel,
    private val subscriptionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewStates.emit(LoadingState.INSTANCE)
        TokenDeleteAction(viewModel.tokenRepository, subscriptionId)()
        val left = viewModel.subscriptionRepository.observeActiveAidaSubscriptions().first()
        viewModel.viewStates.emit(if (left.isEmpty()) ContentState.INSTANCE else DeleteSuccess.INSTANCE)
    }
}
