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
import android.app.Activity
import app.purchase.PurchaseSuccess
import app.ticket.purchase.PurchasedTicket
import app.ticket.purchase.Ticket
import app.ticket.ui.TicketsLoaded
import app.tracking.TicketManager
import de.rendavia.mticket.TickeosLibrary
import de.rendavia.mticket.TickeosLibraryProduct
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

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

    /** The overview's state with the shop's purchased tickets joined into the loaded one. */
    val overviewState: StateFlow<ClickBase> = combine(stateFlow, ticketRepository.state) { state, purchased ->
        if (state is TicketsLoaded && purchased is PurchaseSuccess) {
            state.copy(purchasedTickets = purchased.purchasedTickets.filterIsInstance<PurchasedTicket>())
        } else {
            state
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ClickBase.Initial)

    /** Opens [ticket]'s product in the ticket shop on [activity], remembered as the product being bought. */
    fun showFare(activity: Activity, ticket: Ticket) {
        val product = TickeosLibraryProduct(TicketManager.toProductInfo(ticket, true))
        ticketRepository.productToPurchase = TickeosLibrary.showProduct(activity, product, true)
    }
}
