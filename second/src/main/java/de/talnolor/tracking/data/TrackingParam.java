/*
 * Immutable name and value pair; both are stored as given, null included, and Serializable lets it
 * be written with Java serialization.
 */
package de.talnolor.tracking.data;

import java.io.Serializable;

/**
 * One parameter of a tracking entry.
 */
public class TrackingParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String value;

    public TrackingParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
