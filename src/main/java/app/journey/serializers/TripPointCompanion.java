/*
 * Gives code a fixed entry point, through the static INSTANCE, for getting the serializer used for
 * trip points.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns TripPositionSerializer, not a TripPoint-named serializer.
 */
public final class TripPointCompanion {
    public static final TripPointCompanion INSTANCE = new TripPointCompanion();

    public final KSerializer serializer() {
        return TripPositionSerializer.INSTANCE;
    }
}
