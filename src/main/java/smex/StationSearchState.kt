package smex

/**
 * The station search screen before results: [LoadingState] with the favourites and stations known
 * so far, or a [FailureState] (initial, idle or failed). Java subclasses, so not sealed.
 */
abstract class StationSearchState
