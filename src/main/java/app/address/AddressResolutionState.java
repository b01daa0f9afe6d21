package app.address;

/**
 * Where the resolution of an address stands: idle, loading, one or several localities found, or
 * failed.
 */
public abstract class AddressResolutionState {
}
