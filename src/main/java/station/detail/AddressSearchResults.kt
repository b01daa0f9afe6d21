package station.detail

/**
 * The refresh overlay of the station detail: [RefreshIdleState], or [RefreshDoneState] with the
 * label it shows. Java subclasses, so not sealed.
 */
abstract class AddressSearchResults
