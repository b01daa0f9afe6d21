/*
 * Bundles the departing lines, the transportation types and the clusters that
 * DepartureFilterContinuation reads while filtering.
 */
package app.departure;

import java.util.ArrayList;
import java.util.List;

public final class DepartureListsHolder {
    public final List lines;
    public final List transportationTypes;
    public final List clusters;

    public DepartureListsHolder(List linesList, List transportationTypesList, ArrayList cluster) {
        this.lines = linesList;
        this.transportationTypes = transportationTypesList;
        this.clusters = cluster;
    }
}
