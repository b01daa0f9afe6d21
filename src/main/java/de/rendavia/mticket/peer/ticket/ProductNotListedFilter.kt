package de.rendavia.mticket.peer.ticket

import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.ticket.BaseTicketMeta

/**
 * True for a [BaseTicketMeta] whose product is not in the given list
 */
private class ProductNotListedFilter(
    private val products: List<BaseProduct>
) : (BaseTicketMeta) -> Boolean {

    /**
     * The id list is rebuilt on every call, so filtering n metas against m products costs n times
     * m.
     */
    override fun invoke(meta: BaseTicketMeta): Boolean {
        val productIds = products.map { it.productIdentifier }
        return meta.productIdentifier !in productIds
    }

}
