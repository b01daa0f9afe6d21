package app.ui.routeplanner

/** The via search failed for want of a connection (RouteViaEventHandler's offline case). */
object NavCallbackAction : RouteSearchState()
