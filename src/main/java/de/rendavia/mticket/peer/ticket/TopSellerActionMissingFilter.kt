package de.rendavia.mticket.peer.ticket

import de.rendavia.mticket.model.ticket.BaseTicketMeta

/**
 * True for a [BaseTicketMeta] that has no TopSellerNextAction
 */
private object TopSellerActionMissingFilter : (BaseTicketMeta) -> Boolean {
    override fun invoke(meta: BaseTicketMeta): Boolean {
        // Only the absence of the action matters here; any non-null value, whatever it holds,
        // makes this false.
        return meta.topSellerNextAction == null
    }
}
