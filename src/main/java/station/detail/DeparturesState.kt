package station.detail

/**
 * The station's departure board: [DeparturesLoadingState], [DeparturesEmptyState],
 * [DeparturesSuccessState] with the departures, lines and line filter, or a [GeneralState]. Java
 * subclasses, so not sealed.
 */
abstract class DeparturesState
