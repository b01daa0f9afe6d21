package de.zenbetro.info.ticketing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutine.withBlock
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.tracking.LoadingState
import app.tracking.TicketRepositoryBase

@HiltViewModel
class TicketingViewModel @Inject constructor(
    private val ticketing: TicketRepositoryBase
) : ViewModel() {

    private val _stateFlow = MutableStateFlow<LoadingState>(LoadingState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    init {
        // Any failure while collecting ends in the error state instead of crashing the scope.
        viewModelScope.launch(withBlock { _stateFlow.value = LoadingState.Error }) {
            // Mirrors the repository state one to one for as long as the view model lives.
            ticketing.state.collect { _stateFlow.value = it }
        }
    }
}
