package de.rendavia.mticket.model.manifest;

/**
 * A field other fields are filtered by; it tells its listeners its filter type.
 */
public interface FilterHost {

    boolean addListener(CountListener listener);
}
