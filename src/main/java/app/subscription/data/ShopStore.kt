package app.subscription.data

/** The D-ticket offer store as the wallet holds it; the app provides TicketShopStore. */
interface ShopStore
