package app.departure

/**
 * What the home's nearby departures list shows: [IdleState], [DeparturesLoadedState] with the
 * departures, or a [NamedState] that says why there are none (no internet, server, location
 * unavailable or disabled, far away, a general error). Java subclasses, so not sealed.
 */
abstract class BookmarkedConnectionBodyContent
