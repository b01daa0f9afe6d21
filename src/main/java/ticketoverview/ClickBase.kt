package ticketoverview

/**
 * What the ticket overview of a route shows: [Initial] before its load, then loading, the
 * ticket groups, or the load's error (app.ticket.ui.TicketsLoading/TicketsLoaded,
 * app.ticket.ErrorState).
 */
interface ClickBase {
    data object Initial : ClickBase
}
