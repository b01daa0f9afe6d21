/*
 * Returns the single TripPointPositionSerializer instance for TripPointPosition values.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripPointPositionCompanion {

    public final KSerializer serializer() {
        return TripPointPositionSerializer.INSTANCE;
    }
}
