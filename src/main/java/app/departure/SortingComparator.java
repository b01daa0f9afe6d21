/*
 * One comparator class whose behaviour depends on sortKind and which wraps a second comparator.
 * Kind 0 compares the Integer first elements of two Pairs, treating other values as null, and kind
 * 1 compares the sortIndex of two DepartureCluster values. Kinds 2 and 3 and every other value
 * compare two Departures with the wrapped comparator and break ties by transportation-type
 * sortOrder, by the service name read as an integer, or by the service name as text.
 */
package app.departure;

import app.model.departure.DepartureCluster;
import kotlin.comparisons.ComparisonsKt;
import departures.Departure;
import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.Comparator;

// Comparator variants chosen by sortKind; the departure variants fall back to the service fields on ties.
public final class SortingComparator implements Comparator {
    public final int sortKind;
    public final Comparator comparator;

    public SortingComparator(Comparator comparator, int sortKind) {
        this.sortKind = sortKind;
        this.comparator = comparator;
    }

    public final int compare(Object departureA, Object departureB) {
        switch(sortKind) {
            case 0: {
                Pair pair1 = (Pair) departureA;
                Pair pair2 = (Pair) departureB;
                Object a1 = pair1.getFirst();
                Integer intA = a1 instanceof Integer ? (Integer) a1 : null;
                Object a2 = pair2.getFirst();
                Integer intB = a2 instanceof Integer ? (Integer) a2 : null;
                // The wrapped comparator receives null for any non-Integer first element, so it
                // must accept null.
                return comparator.compare(intA, intB);
            }
            case 1: {
                DepartureCluster clusterA = (DepartureCluster) departureA;
                DepartureCluster clusterB = (DepartureCluster) departureB;
                // With the nullsLast(naturalOrder()) that DepartureFilterContinuation supplies,
                // indices 0 and 2 sort ascending and a null index goes after both.
                return comparator.compare(clusterA.sortIndex, clusterB.sortIndex);
            }
            case 2: {
                Departure aDeparture = (Departure) departureA;
                Departure bDeparture = (Departure) departureB;

                int result;
                if ((result = comparator.compare(aDeparture, bDeparture)) == 0) {
                    int aCountdown = aDeparture.service.getTransportationType().sortOrder;
                    int bCountdown = bDeparture.service.getTransportationType().sortOrder;
                    return ComparisonsKt.compareValues(Integer.valueOf(aCountdown), Integer.valueOf(bCountdown));
                }

                return result;
            }
            case 3: {
                Departure aDeparture = (Departure) departureA;
                Departure bDeparture = (Departure) departureB;

                int result;
                if ((result = comparator.compare(aDeparture, bDeparture)) == 0) {
                    // toIntOrNull gives null for a non-numeric name and compareValues puts null
                    // first: names 12 and 3 order 3 before 12, and N1 comes before both.
                    return ComparisonsKt.compareValues(StringsKt.toIntOrNull(aDeparture.service.getName()), StringsKt.toIntOrNull(bDeparture.service.getName()));
                }

                return result;
            }
            default: {
                Departure it1 = (Departure) departureA;
                Departure it2 = (Departure) departureB;

                int result;
                if ((result = comparator.compare(it1, it2)) == 0) {
                    // Plain string order here, so 12 sorts before 3, unlike kind 3.
                    return ComparisonsKt.compareValues(it1.service.getName(), it2.service.getName());
                }

                return result;
            }
        }
    }
}
