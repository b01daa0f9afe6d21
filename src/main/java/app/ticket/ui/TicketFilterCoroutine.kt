/*
 * Loads the ticket list for a chosen tariff and route, as a suspend block that takes a coroutine
 * scope. It marks the view model as loading and builds one Ticket per tariff ticket entry, using
 * the tariff regions and the start and destination places. It keeps only the tickets the Tickeos
 * library says can be bought. It then sorts them into adult, child and group lists by kind id and
 * hands the three lists to TicketListUpdate.
 */
package app.ticket.ui

import app.ticket.purchase.Ticket
import app.linecolor.ConfigProviders
import app.linecolor.SmexConfigRepository as TicketConfigRepository
import de.rendavia.mticket.TickeosLibrary
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo
import de.zenbetro.info.ticket.TicketOverviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.tracking.TicketManager as TicketShopRepository
import de.rendavia.mticket.TickeosLibraryProduct

class TicketFilterCoroutine(
    private val viewModel: TicketOverviewViewModel,
    private val tariffInfo: TariffInfo?,
    private val start: Place?,
    private val destination: Place?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state switches to loading before any filtering, so it is set even when no tariff is
        // given.
        viewModel.uiState.value = TicketsLoading
        val ticketConfig = (viewModel.configProviders as ConfigProviders).smexConfig
        val tariff = tariffInfo
        val ticketInfos = tariff?.tickets
        // A missing tariff or a missing ticket list gives an empty list, so all three groups below
        // come out empty and the update at the end still runs.
        val tickets: List<Ticket> = if (tariff == null || ticketInfos == null) {
            emptyList()
        } else {
            ticketInfos
                .map { info -> Ticket(info, tariff.regions, start, destination) }
                // Keep only the tickets the Tickeos shop can sell
                .filter { ticket ->
                    val shop = viewModel.ticketShop as TicketShopRepository
                    // Each ticket is turned into shop product info and checked with the Tickeos
                    // library; a false result drops it from the list.
                    TickeosLibrary.purchaseableProduct(shop.context, TickeosLibraryProduct(TicketShopRepository.toProductInfo(ticket, true)))
                }
        }

        // Split the tickets by tariff kind ids taken from the configuration
        val adultTickets = tickets.filter { ticket ->
            (ticketConfig as TicketConfigRepository)
                .getTicketsToShow("adultIds", listOf(1, 11, 21, 24, 49, 50, 52, 60, 70))
                .contains(ticket.ticketInfo.kindId)
        }
        // The second argument is the fallback id list handed to the config lookup. A kind id in
        // none of the three lists lands in no group, and one listed under two keys appears in
        // both.
        val childTickets = tickets.filter { ticket ->
            (ticketConfig as TicketConfigRepository)
                .getTicketsToShow("childrenIds", listOf(2, 12))
                .contains(ticket.ticketInfo.kindId)
        }
        val groupTickets = tickets.filter { ticket ->
            (ticketConfig as TicketConfigRepository)
                .getTicketsToShow("groupIds", listOf(23))
                .contains(ticket.ticketInfo.kindId)
        }

        val shop = viewModel.ticketShop as TicketShopRepository
        // Runs TicketListUpdate with the three lists on the shop's default dispatcher and suspends
        // until it finishes.
        withContext(shop.dispatchers.defaultDispatcher, TicketListUpdate(viewModel, adultTickets, childTickets, groupTickets))
    }
}
