package de.rendavia.mticket.fragment.location;

/**
 * Receiver of the locations loaded by {@link LoadLocationsTask}.
 */
public interface LocationCallback {

}
