/*
 * Returns the shared TripPointResponseSerializer instance for TripPointResponse values.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripPointResponseCompanion {
    public final KSerializer serializer() {
        return TripPointResponseSerializer.INSTANCE;
    }
}
