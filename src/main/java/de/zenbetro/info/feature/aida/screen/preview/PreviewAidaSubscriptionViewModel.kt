package de.zenbetro.info.feature.aida.screen.preview

import app.token.TokenServices
import app.util.exceptionHandler
import app.wrap.DispatchLambda
import bravitor.AidaSubscriptionState
import bravitor.SubmitSubscriptionCoroutine
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.subscription.AidaSubscriptionRepository
import app.token.TokenServices as TokenRepository

/**
 * Keeps its dependencies public and starts uiState at Loaded (the subscription ready to save); a
 * submit sets it and emits the added subscription's id on mutableEvents.
 */
class PreviewAidaSubscriptionViewModel(
    tokenRepository: TokenRepository,
    subscriptionRepository: AidaSubscriptionRepository,
    connectivityManager: ConnectivityManager
) : ViewModel() {

    val tokenRepository = tokenRepository
    val subscriptionRepository = subscriptionRepository
    val connectivityManager = connectivityManager
    val uiState = MutableStateFlow<AidaSubscriptionState>(AidaSubscriptionState.Loaded)
    val detailDispatch = uiState.asStateFlow()
    val mutableEvents = MutableSharedFlow<String>()
    val events = mutableEvents.asSharedFlow()

    /** Saves the link's subscription on the device; a failure sets the error state (DispatchLambda kind 6). */
    fun submitSubscription(subscriptionId: String, token: String, productName: String, productArea: String) {
        viewModelScope.launch(exceptionHandler { DispatchLambda(this, 6).invoke(it) }) {
            SubmitSubscriptionCoroutine(this@PreviewAidaSubscriptionViewModel, subscriptionId, token, productName, productArea)(this)
        }
    }

    /** Hands the id of each subscription saved here to [onAdded], for as long as the caller runs. */
    suspend fun onSubscriptionAdded(onAdded: (String) -> Unit) {
        events.collect { onAdded(it) }
    }
}
