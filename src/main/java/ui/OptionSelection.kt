package ui

import app.routeoptions.RouteOption

/** The options chosen in one category of the route options (RouteOptionsFlowRow's selected). */
typealias OptionSelection = Set<RouteOption>
