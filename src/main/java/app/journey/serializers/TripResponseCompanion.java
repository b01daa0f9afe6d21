/*
 * Keeps one shared INSTANCE, so callers reach the trip segment serializer without building a
 * companion themselves.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Hands out TripSegmentSerializer.
 */
public final class TripResponseCompanion {
    public static final TripResponseCompanion INSTANCE = new TripResponseCompanion();

    public final KSerializer serializer() {
        return TripSegmentSerializer.INSTANCE;
    }
}
