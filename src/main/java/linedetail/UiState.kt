package linedetail

/**
 * The course of a departure on the line detail screen: a [RouteState] (initial, no data or
 * error), [Refreshing], or [SuccessState] with the course. Java subclasses, so not sealed.
 */
abstract class UiState
