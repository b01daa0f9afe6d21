package app.aida.detail

import aida.AidaTicketMetadata
import aida.TicketState
import aida.TicketValidity
import app.subscription.SubscriptionManager
import app.subscription.TicketByIdLoader
import app.time.TimeZones
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import java.time.LocalDateTime
import kotlinx.datetime.toJavaInstant

/**
 * Loads the data shown for an AIDA subscription ticket.
 */
class AidaValidityLoader(private val viewModel: AidaSubscriptionDetailViewModel) {

    // Returns the start of validity for tickets that are not valid yet, together with the loaded ticket state.
    suspend operator fun invoke(
        pair: Pair<TicketValidity, AidaTicketMetadata?>,
    ): Pair<LocalDateTime?, TicketState?> {
        val validity = pair.first
        val metadata = pair.second
        // Only not-yet-valid tickets get a start time. Expired and current tickets return null, as
        // does a missing metadata instant.
        val validFrom: LocalDateTime? = when (validity) {
            TicketValidity.EXPIRED, TicketValidity.CURRENTLY_VALID -> null
            TicketValidity.NOT_YET_VALID -> metadata?.validFrom?.toJavaInstant()?.atZone(TimeZones.berlin)?.toLocalDateTime()
        }
        var ticketState: TicketState? = null
        // The state is looked up (by the subscription manager's TicketByIdLoader) only when both
        // metadata and a ticket id exist. Otherwise null is returned alongside the validity start.
        if (metadata != null) {
            val ticketId = metadata.ticketId
            if (ticketId != null) {
                ticketState = TicketByIdLoader(viewModel.subscriptionRepository as SubscriptionManager, ticketId)()
            }
        }
        return Pair(validFrom, ticketState)
    }
}
