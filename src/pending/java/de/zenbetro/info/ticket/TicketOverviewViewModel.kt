package de.zenbetro.info.ticket

import androidx.lifecycle.ViewModel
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
    private val aidaSubscriptionRepository: AidaSubscriptionRepository,
    val ntpTimeRepository: TimestampSource,
    private val ticketing: TicketRepositoryBase
) : ViewModel() {

    /**
     * Begins at the initial overview state; only this class can write it.
     */
    private val _stateFlow = MutableStateFlow<ClickBase>(ClickBase.Initial)
    val stateFlow = _stateFlow.asStateFlow()
}
