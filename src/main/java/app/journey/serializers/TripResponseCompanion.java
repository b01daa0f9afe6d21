package app.journey.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Hands out TripItemSerializer.
 */
public final class TripResponseCompanion {
    public static final TripResponseCompanion INSTANCE = new TripResponseCompanion();

    public final KSerializer serializer() {
        return TripItemSerializer.INSTANCE;
    }
}
