package de.zenbetro.info.ticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database3.CallbackWrapper
import app.ticket.ui.TicketFilterCoroutine
import de.zenbetro.info.navigation.argument.TicketOverviewArgument
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.linecolor.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.clock.TimestampSource
import app.subscription.AidaSubscriptionRepository
import ticketoverview.ClickBase
import app.tracking.TicketRepositoryBase

@HiltViewModel
class TicketOverviewViewModel @Inject constructor(
    private val config: AppConfig,
    val aidaSubscriptionRepository: AidaSubscriptionRepository,
    val ntpTimeRepository: TimestampSource,
    val ticketRepository: TicketRepositoryBase
) : ViewModel() {

    /**
     * Begins at the initial overview state; only this class can write it.
     */
    private val _stateFlow = MutableStateFlow<ClickBase>(ClickBase.Initial)
    val stateFlow = _stateFlow.asStateFlow()

    /** Written by the load's error handler (CallbackWrapper kind 11). */
    val state get() = _stateFlow

    /** Written by the load: loading, then the ticket groups (TicketFilterCoroutine, TicketListUpdate). */
    val uiState get() = _stateFlow

    /** The configuration TicketFilterCoroutine reads the tariff kind ids from. */
    val configProviders: AppConfig get() = config

    /** The shop that decides which tickets can be bought (GUESS: the ticket repository). */
    val ticketShop: TicketRepositoryBase get() = ticketRepository

    /**
     * Filters the tickets of the route's first tariff result; a failure ends in the error state.
     */
    fun load(argument: TicketOverviewArgument) {
        val onError = CoroutineExceptionHandler { _, error -> CallbackWrapper(this, 11)(error) }
        viewModelScope.launch(onError) {
            TicketFilterCoroutine(
                this@TicketOverviewViewModel,
                argument.tariffInformation.firstOrNull(),
                argument.start,
                argument.destination,
            )(this)
        }
    }
}
