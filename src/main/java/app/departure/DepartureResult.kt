package app.departure

/**
 * The departure overview card of the home screen: [DepartingLinesState] with the lines,
 * [HighlightedDepartureResult] with one direction, [EmptyDepartureResult] while loading, or a
 * [DepartureError]. Java subclasses, so not sealed.
 */
abstract class DepartureResult
