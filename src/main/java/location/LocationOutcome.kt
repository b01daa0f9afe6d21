package location

/**
 * One answer of a location provider: a fix ([Available]), none yet ([Pending]) or none to be had
 * ([Failed]). Java subclasses, so not sealed.
 */
abstract class LocationOutcome
