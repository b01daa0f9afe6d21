package de.talnolor.trm;

/**
 * The kind of place a campaign banner refers to, if any.
 */
public enum TrmLocationType {
    NONE,
    DEPARTURE,
    ARRIVAL
}
