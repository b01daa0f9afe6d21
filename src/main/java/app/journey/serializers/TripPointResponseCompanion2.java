package app.journey.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Despite its name, this returns ModeItemSerializer.
 */
public final class TripPointResponseCompanion2 {
    public static final TripPointResponseCompanion2 INSTANCE;

    static {
        INSTANCE = new TripPointResponseCompanion2();
    }

    public final KSerializer serializer() {
        return ModeItemSerializer.INSTANCE;
    }
}
