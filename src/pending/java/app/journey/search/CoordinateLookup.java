package app.journey.search;

import de.zenbetro.info.repositories.repository.location.Coordinate;

import kotlin.coroutines.Continuation;

public interface CoordinateLookup {

    // Looks up the coordinate with the second argument left at its default (null).
    static Comparable resolveCoordinate$default(CoordinateLookup coordinateLookup, Coordinate coordinate, Continuation continuation) {
        // Assumes the only implementation is PrivarelRepositoryImpl; any other implementation causes
        // a ClassCastException here.
        return ((PrivarelRepositoryImpl) coordinateLookup).lookupCoordinate(coordinate, null, continuation);
    }

}
