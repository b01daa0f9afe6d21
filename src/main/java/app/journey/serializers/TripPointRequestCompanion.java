/*
 * Returns the single TripPointRequestSerializer instance for TripPointRequest values.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripPointRequestCompanion {

    public final KSerializer serializer() {
        return TripPointRequestSerializer.INSTANCE;
    }
}
