/*
 * Loads one subscription's detail for a screen by running DetailLoader in viewModelScope with this
 * view model and the id. Because DetailLoader gets the whole view model, it can reach the
 * repositories and both flows through the public members. loadedState holds the lasting screen
 * state and is exposed read-only as state. viewStates carries one-off events such as the
 * ErrorState that setLoading emits. job keeps the running load so that the next call can cancel
 * it.
 */
package de.zenbetro.info.feature.aida.screen.detail

import app.aida.detail.AidaSubscriptionDetailState
import app.aida.detail.DetailLoader
import app.aida.detail.ErrorState
import app.aida.detail.PendingState
import app.aida.detail.ViewState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.TimestampSource
import app.util.exceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.subscription.AidaSubscriptionRepository
import app.token.TokenServices as TokenRepository

class AidaSubscriptionDetailViewModel(
    val subscriptionRepository: AidaSubscriptionRepository,
    val tokenRepository: TokenRepository,
    val ntpTimeRepository: TimestampSource
) : ViewModel() {

    /**
     * Starts at PendingState until a load writes something else.
     */
    val loadedState = MutableStateFlow<AidaSubscriptionDetailState>(PendingState.INSTANCE)
    val state = loadedState.asStateFlow()

    /**
     * With no replay and no buffer, emit waits until current collectors take the value, and a
     * value emitted while nobody collects is lost.
     */
    val viewStates = MutableSharedFlow<ViewState>()
    val viewStateFlow = viewStates.asSharedFlow()

    /**
     * Null until the first load, then the most recent load coroutine.
     */
    var job: Job? = null

    /**
     * Each call replaces any earlier load, so only the latest subscription id writes loadedState.
     */
    fun load(subscriptionId: String) {
        job?.cancel()

        // The handler's block calls load again for the same id, which cancels and replaces this
        // job.
        job = viewModelScope.launch(exceptionHandler { load(subscriptionId) }) {
            DetailLoader(this@AidaSubscriptionDetailViewModel, subscriptionId).load()
        }
    }

    /** A failed detach: the screen shows its error snackbar. */
    suspend fun setLoading(e: Throwable) = viewStates.emit(ErrorState(e))
}
