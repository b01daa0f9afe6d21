/*
 * Turns a tracking cart into a list of TicketPurchaseInfo and emits it on the ticket manager's
 * download channel. A null cart emits nothing.
 */
package app.tracking

import app.ticket.purchase.TicketPurchaseInfo
import de.rendavia.mticket.tracking.TrackingCart

internal class CartProductsEmitter(
    private val cart: TrackingCart?,
    private val state: TicketManager,
) {
    suspend operator fun invoke() {
        if (cart == null) return

        val products = cart.items.map { product ->
            // The start location is read from the product's string form.
            val startLocation = product.toString().split(", ").find { it.contains("startLocation") }
                ?.replace("startLocation=", "")
                ?.replace("'", "")
                .orEmpty()

            // Every product gets the cart's payment method.
            TicketPurchaseInfo(
                product.name,
                product.identifier,
                startLocation,
                cart.paymentMethod,
                product.price,
                product.currency,
            )
        }

        // An empty cart still emits an empty list.
        state.downloadChannel.emit(products)
    }
}
