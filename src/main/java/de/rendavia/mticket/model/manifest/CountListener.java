package de.rendavia.mticket.model.manifest;

/**
 * Told the filter type (a count of the choice field that filters, e.g. the semester count).
 */
public interface CountListener {

    void setFilterType(int filterType);
}
