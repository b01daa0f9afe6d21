package de.zenbetro.info.feature.aida.screen.preview

import bravitor.InitialState
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.subscription.AidaSubscriptionRepository
import app.token.TokenServices as TokenRepository

/**
 * Keeps its dependencies public and starts detailState at InitialState; nothing here writes to it
 * or emits on loadRequests.
 */
class PreviewAidaSubscriptionViewModel(
    tokenRepository: TokenRepository,
    subscriptionRepository: AidaSubscriptionRepository,
    connectivityManager: ConnectivityManager
) : ViewModel() {

    val tokenRepository = tokenRepository
    val subscriptionRepository = subscriptionRepository
    val connectivityManager = connectivityManager
    val detailState = MutableStateFlow<Any>(InitialState)
    val detailDispatch = detailState.asStateFlow()
    val loadRequests = MutableSharedFlow<Any>()
    val loadRequestFlow = loadRequests.asSharedFlow()
}
