/*
 * Hands out the single shared TripPointLocationStationSerializer instance used to serialize
 * Station.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class StationCompanion {
    public final KSerializer<Station> serializer() {
        return TripPointLocationStationSerializer.INSTANCE;
    }
}
