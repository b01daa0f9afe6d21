package routes

import app.route.mode.RouteOutcome

/**
 * The route search outcome when an end of the search is a contact without a place, so no request
 * can be sent. The result screen leaves its state as it is.
 */
object MissingLocation : RouteOutcome()
