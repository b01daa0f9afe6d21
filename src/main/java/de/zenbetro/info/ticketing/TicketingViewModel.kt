/*
 * Keeps a ticket load state that starts idle and is set to error if the collector started at
 * creation fails.
 */
package de.zenbetro.info.ticketing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.withBlock
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.tracking.LoadState
import app.tracking.LoadingState
import app.tracking.ModelStateCollector
import app.tracking.TicketRepositoryBase

@HiltViewModel
class TicketingViewModel @Inject constructor(
    val ticketing: TicketRepositoryBase
) : ViewModel() {

    /**
     * Mutable and public so the collector, which gets this view model, can write it.
     */
    val stateFlow = MutableStateFlow<LoadState>(LoadingState.IDLE)

    init {
        // The context built by withBlock sets ERROR when the collector throws, instead of letting
        // the failure leave the coroutine unreported.
        viewModelScope.launch(withBlock { stateFlow.value = LoadingState.ERROR }) {
            // Counts the repository's tickets for as long as the view model lives.
            ModelStateCollector(this@TicketingViewModel)()
        }
    }
}
